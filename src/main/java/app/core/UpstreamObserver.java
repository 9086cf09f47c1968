/*
 * Adapts a CompletableObserver to a Reactive Streams Subscriber through QueueSubscription2.
 * Completion and errors are forwarded directly, because a Completable emits no items.
 */
package app.core;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import org.reactivestreams.Subscriber;

public final class UpstreamObserver extends QueueSubscription2 implements CompletableObserver {
    public Disposable upstream;

    @Override
    public final void onSubscribe(Disposable d) {
        // validate rejects a second upstream: it disposes the new one and reports the problem to
        // RxJava's plugins, so downstream is subscribed only once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void cancel() {
        // Sets the inherited state to 4 and drops any held item before disposing upstream.
        this.set(4);
        this.item = null;
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }

    public UpstreamObserver(Subscriber downstream) {
        super(downstream);
    }
}
