/*
 * An RxJava Observable that chooses how to wire each subscriber by kind. Kinds 0 and 1 wrap the
 * observer in a SubscriberAdapter that carries the payload, as a RateLimitOperator or a
 * ValueMapper. Any other kind subscribes a NetworkRegistry that forwards to the observer. Every
 * incoming observer causes its own subscription to upstream.
 */
package app.core;

import io.reactivex.Observable;

public final class TaskWrapper extends Observable {
    public final int kind;
    public final Observable upstream;
    public final Object payload;

    public TaskWrapper(Observable upstream, Object payload, int kind) {
        super();
        this.kind = kind;
        this.upstream = upstream;
        this.payload = payload;
    }

    @Override
    public final void subscribeActual(io.reactivex.Observer observer) {
        int kind = this.kind;
        Observable upstream = this.upstream;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                RateLimitOperator peekPositionOp = (RateLimitOperator) payload;
                SubscriberAdapter conv = new SubscriberAdapter(observer, peekPositionOp, 0);
                upstream.subscribe(conv);
                return;
            case 1:
                ValueMapper lastFm = (ValueMapper) payload;
                SubscriberAdapter rgb = new SubscriberAdapter(observer, lastFm, 1);
                upstream.subscribe(rgb);
                return;
            default:
                Payload payload1 = (Payload) payload;
                NetworkRegistry networkRegistry = new NetworkRegistry();
                networkRegistry.downstream = observer;
                networkRegistry.payload = payload1;
                networkRegistry.started = true;
                // The observer gets the disposable through onSubscribe before upstream is
                // subscribed, so it can dispose before any event arrives.
                ReferenceDisposable referenceDisposable = new ReferenceDisposable(3);
                networkRegistry.disposable = referenceDisposable;
                observer.onSubscribe(referenceDisposable);
                upstream.subscribe(networkRegistry);
        }
    }
}
