/*
 * Watches an RxJava stream and reports to a single-result observer whether any item passes the
 * predicate. The first match gives true and disposes upstream; completion without a match gives
 * false; errors are passed on. The done flag ensures downstream gets one terminal signal. After
 * that, items are ignored and errors go to ArrayFormatter.reportError.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;

public final class PredicateObserver
        implements io.reactivex.Observer, SubscriptionHandle {
    public final SingleResultObserver downstream;
    public final ContextKey predicate;
    public SubscriptionHandle upstream;
    public boolean done;

    public PredicateObserver(SingleResultObserver actual, ContextKey predicate) {
        this.downstream = actual;
        this.predicate = predicate;
    }

    @Override
    public void onSubscribe(SubscriptionHandle d) {
        // Only a subscription that validate accepts is stored, and it is stored before downstream
        // receives this as its handle, so a dispose from downstream reaches upstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }

    }

    @Override
    public void onNext(Object t) {
        if (!this.done) {
            boolean b;
            try {
                b = this.predicate.test(t);
            } catch (Throwable throwable) {
                // A predicate that throws disposes upstream and sends the error through onError,
                // which sets done so no later item is tested.
                Log2.throwIfFatal(throwable);
                this.upstream.dispose();
                this.onError(throwable);
                return;
            }

            if (b) {
                // done is set before disposing and signalling, so events that upstream still
                // delivers are dropped.
                this.done = true;
                this.upstream.dispose();
                this.downstream.onSuccess(Boolean.TRUE);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (this.done) {
            ArrayFormatter.reportError(e);
        } else {
            this.done = true;
            this.downstream.onError( e);
        }

    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onSuccess(Boolean.FALSE);
        }

    }
}
