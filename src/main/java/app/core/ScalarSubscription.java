/*
 * Emits a single value to an observer on request, or lets it be drained by polling. The
 * AtomicInteger state is 0 before emission, 1 once the value has been taken or cleared, and 2
 * after cancel.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarSubscription extends AtomicInteger implements QueueSubscription {
    public final Observer subscriber;
    public final Object value;

    public ScalarSubscription(Object value2, Observer subscriber2) {
        this.subscriber = subscriber2;
        this.value = value2;
    }

    @Override
    public final void cancel() {
        lazySet(2);
    }

    @Override
    public final void clear() {
        lazySet(1);
    }

    @Override
    public final boolean isEmpty() {
        // Any non-zero state counts as empty, since the value has left or been dropped.
        return get() != 0;
    }

    @Override
    public final boolean offer(Object item) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        if (get() != 0) {
            return null;
        }
        lazySet(1);
        return this.value;
    }

    @Override
    public final void request(long n) {
        // compareAndSet from 0 lets only one request deliver the value, even with concurrent
        // calls.
        if (SubscriptionHelper.validate(n) && compareAndSet(0, 1)) {
            Object obj = this.value;
            Observer observer = this.subscriber;
            observer.onNext(obj);
            // A cancel made during onNext suppresses onComplete.
            if (get() != 2) {
                observer.onComplete();
            }
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // Reports fusion mode 1 whatever mode is asked for.
        return 1;
    }
}
