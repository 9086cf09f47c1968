/*
 * Forwards each non-null item downstream unless disposed, then subtracts one from the
 * outstanding-demand count read through get() and compareAndSet. The count never goes below zero.
 */
package app.core;

import app.core.u93;

public final class BackpressureSubscriber extends Response {
    public BackpressureSubscriber(u93 observer) {
        super(observer);
    }

    @Override
    public final void onNext(Object obj) {
        if (disposable.isDisposed()) {
            return;
        }
        // A null item is reported as an error instead of being passed on, and no demand is
        // consumed.
        if (obj == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        this.downstream.onNext(obj);
        // Consume one unit of outstanding demand, if any is left
        long j;
        // The loop retries if another thread changed the count in between. Demand 3 becomes 2, and
        // at 0 nothing is subtracted.
        do {
            j = get();
            if (j == 0) {
                return;
            }
        } while (!compareAndSet(j, j - 1));
    }
}
