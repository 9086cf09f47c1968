package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A subscriber, {@link Subscription} and {@link Disposable}
 * that calls the consumer callbacks passed to its constructor.
 */
public final class CallbackSubscriber extends AtomicReference implements ConditionalSubscriber, Subscription, Disposable {
    public final NextConsumer onNextConsumer;
    public final UnboundedRequest onSubscribeConsumer;

    public CallbackSubscriber(NextConsumer onNext, UnboundedRequest onSubscribe) {
        this.onNextConsumer = onNext;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // The subscribe callback runs only when setOnce accepts s.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                this.onSubscribeConsumer.accept((Object) this);
            } catch (Throwable t) {
                Log2.log(t);
                // A failing subscribe callback cancels upstream first, then goes to onError.
                s.cancel();
                onError(t);
            }
        }
    }

    @Override
    public final void onComplete() {
        // Completion marks the subscriber cancelled, so later onNext calls are dropped.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // A second error, or one after cancel, is still reported rather than lost.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                // With no error consumer, every error is reported, wrapped as undeliverable.
                ArrayFormatter.report(new UndeliverableException(throwable));
            } catch (Throwable throwable2) {
                Log2.log(throwable2);
                ArrayFormatter.report(new CompositeThrowable(throwable, throwable2));
            }
        } else {
            ArrayFormatter.report(throwable);
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Items after cancel or a terminal event are ignored.
        if (!(get() == SubscriptionHelper.CANCELLED)) {
            try {
                this.onNextConsumer.accept(obj);
            } catch (Throwable throwable) {
                Log2.log(throwable);
                ((Subscription) get()).cancel();
                // Upstream is cancelled before the error is routed, so no more items arrive.
                onError(throwable);
            }
        }
    }

    @Override
    public final void request(long n) {
        ((Subscription) get()).request(n);
    }
}
