package app.core;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicLong;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Adapts an unbounded upstream to a downstream that requests items. On subscribe it asks upstream
 * for Long.MAX_VALUE. The long it extends counts items that downstream has requested but not yet
 * received, and each delivered item lowers that count by one. When the count is zero, mode 0
 * silently drops the item, while mode 1 cancels upstream and signals MissingBackpressureException.
 */
public final class RequestSubscriber extends AtomicLong implements FlowableSubscriber, Subscription {
    public final Subscriber downstream;
    /**
     * This flag is set by the first terminal signal. After that, onNext and onComplete are ignored
     * and any further errors go to RxJavaPlugins.
     */
    public boolean done;
    /**
     * The two-argument constructor sets 0 and the one-argument constructor sets 1; onNext is the
     * only method whose behaviour depends on it.
     */
    public final int mode;
    public Subscription upstream;

    public RequestSubscriber(Subscriber subscriber, Consumer subscriberSwitch) {
        super();
        this.mode = 0;
        this.downstream = subscriber;
    }

    public RequestSubscriber(Subscriber subscriber) {
        super();
        this.mode = 1;
        this.downstream = subscriber;
    }

    @Override
    public final void cancel() {
        switch (this.mode) {
            case 0:
                this.upstream.cancel();
                return;
            default:
                this.upstream.cancel();
                return;
        }
    }

    @Override
    public final void onComplete() {
        Subscriber target = this.downstream;
        switch (this.mode) {
            case 0:
                if (this.done) {
                    return;
                }
                this.done = true;
                target.onComplete();
                return;
            default:
                if (this.done) {
                    return;
                }
                this.done = true;
                target.onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable AsyncActionMethod) {
        Subscriber target = this.downstream;
        switch (this.mode) {
            case 0:
                if (this.done) {
                    RxJavaPlugins.onError(AsyncActionMethod);
                    return;
                } else {
                    this.done = true;
                    target.onError(AsyncActionMethod);
                    return;
                }
            default:
                if (this.done) {
                    RxJavaPlugins.onError(AsyncActionMethod);
                    return;
                } else {
                    this.done = true;
                    target.onError(AsyncActionMethod);
                    return;
                }
        }
    }

    @Override
    public final void onNext(Object SessionReceiver) {
        Subscriber target = this.downstream;
        switch (this.mode) {
            case 0:
                if (this.done) {
                    return;
                }
                // A zero count means downstream has no demand outstanding, so this mode drops the
                // item without any signal.
                if (get() != 0) {
                    target.onNext(SessionReceiver);
                    // This lowers the count by one; produced leaves an unbounded count of
                    // Long.MAX_VALUE unchanged.
                    BackpressureHelper.produced(this, 1L);
                }
                return;
            default:
                if (this.done) {
                    return;
                }
                if (get() != 0) {
                    target.onNext(SessionReceiver);
                    BackpressureHelper.produced(this, 1L);
                    return;
                } else {
                    // Upstream is cancelled first so it stops emitting, then onError sets done and
                    // sends the failure downstream; later items are ignored.
                    this.upstream.cancel();
                    onError(new MissingBackpressureException("could not emit value due to lack of requests"));
                    return;
                }
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        Subscriber target = this.downstream;
        switch (this.mode) {
            case 0:
                // validate accepts only the first subscription; a second one is cancelled and
                // upstream keeps its first value.
                if (SubscriptionHelper.validate(this.upstream, subscription)) {
                    this.upstream = subscription;
                    target.onSubscribe(this);
                    // Upstream is asked for everything at once, so the only limit on delivery to
                    // downstream is the local request count.
                    subscription.request(Long.MAX_VALUE);
                    return;
                }
                return;
            default:
                if (SubscriptionHelper.validate(this.upstream, subscription)) {
                    this.upstream = subscription;
                    target.onSubscribe(this);
                    subscription.request(Long.MAX_VALUE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void request(long j) {
        switch (this.mode) {
            case 0:
                // validate rejects a non-positive amount and reports it to RxJavaPlugins. Valid
                // amounts add up and stop at Long.MAX_VALUE; for example, requests of 3 and then 5
                // leave 8 pending.
                if (SubscriptionHelper.validate(j)) {
                    BackpressureHelper.add(this, j);
                    return;
                }
                return;
            default:
                if (SubscriptionHelper.validate(j)) {
                    BackpressureHelper.add(this, j);
                    return;
                }
                return;
        }
    }
}
