/*
 * Forwards a value only while the requested counter is zero, then marks itself done and cancels
 * upstream. With a non-zero counter it drops the value and increments the counter. A done flag
 * keeps terminal events to at most one.
 */
package app.core;

/**
 * Passes the first item on to the downstream observer and then cancels the subscription.
 */
public final class LimitedSubscriber implements ConditionalSubscriber, Disposable {

    public final CompletableObserver downstream;
    public Subscription subscription; 
    public boolean done;
    public long requested;

    public LimitedSubscriber(CompletableObserver observer) {
        this.downstream = observer;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // validate accepts only the first subscription; a second one is cancelled instead of
        // replacing the stored one.
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            this.downstream.onSubscribe(this);
            // Asks for an unbounded number of items.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onNext(Object value) {
        if (this.done) {
            return;
        }

        long remaining = this.requested;
        if (remaining == 0) {
            this.done = true;
            this.subscription.cancel();
            // Replaced with the CANCELLED marker so later dispose() calls act on the marker, not
            // the old subscription.
            this.subscription = SubscriptionHelper.CANCELLED;
            this.downstream.onNext(value);
        } else {
            this.requested = remaining + 1;
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            // An error after termination goes to the global RxJava handler, because downstream
            // already received its terminal event.
            io.reactivex.plugins.RxJavaPlugins.onError(th);
            return;
        }
        this.done = true;
        this.subscription = SubscriptionHelper.CANCELLED;
        this.downstream.onError(th);
    }

    @Override
    public final void onComplete() {
        // The subscription is cleared even when already done; downstream hears completion only
        // once.
        this.subscription = SubscriptionHelper.CANCELLED;
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void dispose() {
        this.subscription.cancel();
        this.subscription = SubscriptionHelper.CANCELLED;
    }
}
