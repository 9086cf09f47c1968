/*
 * Subscribes to the source through a TransformingSubscriber that wraps the downstream subscriber
 * and receives this object, from which it can read transformer and scheduler.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ChainedObservable extends Task5 {
    public final Task5 source;
    public final Consumer transformer;
    public final Task4 scheduler;

    public ChainedObservable(Task5 source, Consumer transformer, Task4 scheduler) {
        this.source = source;
        this.transformer = transformer;
        this.scheduler = scheduler;
    }

    @Override // app.core.Task5
    public final void subscribeActual(Subscriber subscriber) {
        TransformingSubscriber transformingSubscriber = new TransformingSubscriber(this, subscriber);
        // A new wrapper is made on every call, so each subscriber gets its own.
        this.source.execute(transformingSubscriber);
    }
}
