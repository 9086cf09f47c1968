/*
 * Gathers each upstream item into the collection held in item, requesting everything at once, and
 * offers that collection downstream when the source completes. Cancelling or an error drops the
 * collection.
 */
package app.core;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import java.util.Collection;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ListSubscriber extends QueueSubscription2 implements FlowableSubscriber, Subscription {
    public Subscription upstream;

    @Override
    public final void cancel() {
        set(4);
        // Clearing item makes later onNext calls skip adding once cancelled.
        this.item = null;
        this.upstream.cancel();
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // The request is unbounded because the whole sequence is buffered before anything is
            // emitted.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onComplete() {
        offerInternal(this.item);
    }

    @Override
    public final void onError(Throwable th) {
        // The partial collection is dropped before the error goes downstream.
        this.item = null;
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        Collection collection = (Collection) this.item;
        if (collection != null) {
            collection.add(obj);
        }
    }

    public ListSubscriber(Subscriber observer) {
        super(observer);
    }
}
