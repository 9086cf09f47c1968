/*
 * Connects a reactive-streams Flowable to two callbacks. The subscription is stored once in the
 * inherited atomic reference, onSubscribe hands this object to the subscribe callback, and each
 * item goes to the onNext consumer until the reference holds the cancelled marker. Completion and
 * errors only switch the reference to cancelled, and every error goes to the global RxJavaPlugins
 * hook rather than to a consumer. cancel, dispose and request all act on the stored subscription,
 * so request needs onSubscribe to have stored one first.
 */
package app.core;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A subscriber, {@link Subscription} and {@link Disposable}
 * that calls the consumer callbacks passed to its constructor.
 */
public final class CallbackSubscriber extends AtomicReference implements FlowableSubscriber, Subscription, Disposable {
    public final Consumer onNextConsumer;
    public final UnboundedRequest onSubscribeConsumer;

    public CallbackSubscriber(Consumer onNext, UnboundedRequest onSubscribe) {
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
        // Only the first subscription is stored and announced; for a later one setOnce returns
        // false and the callback is skipped.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                // If the callback throws, the upstream is cancelled and the failure goes through
                // onError, which also marks this subscriber as cancelled.
                this.onSubscribeConsumer.accept((Object) this);
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                s.cancel();
                onError(t);
            }
        }
    }

    @Override
    public final void onComplete() {
        // Completion only marks the subscriber cancelled so that later onNext calls are dropped;
        // lazySet writes the marker without a full memory barrier.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // A first error is wrapped in UndeliverableException because there is no error consumer;
        // if the hook itself throws, both throwables are reported together in a
        // CompositeException.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                RxJavaPlugins.onError(new UndeliverableException(throwable));
            } catch (Throwable throwable2) {
                Exceptions.throwIfFatal(throwable2);
                RxJavaPlugins.onError(new CompositeException(throwable, throwable2));
            }
        } else {
            // After cancellation the raw error still reaches the global hook, unwrapped.
            RxJavaPlugins.onError(throwable);
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Items that arrive after completion, error or cancel are ignored.
        if (!(get() == SubscriptionHelper.CANCELLED)) {
            try {
                this.onNextConsumer.accept(obj);
            } catch (Throwable throwable) {
                // A throwing consumer first cancels the upstream through the stored subscription
                // and then reports the failure.
                Exceptions.throwIfFatal(throwable);
                ((Subscription) get()).cancel();
                onError(throwable);
            }
        }
    }

    @Override
    public final void request(long n) {
        ((Subscription) get()).request(n);
    }
}
