/*
 * Wraps another call so that its callback is routed through a FlexHolder bound to this object and
 * an executor. Cancellation and the two query methods pass straight to the wrapped call.
 */
package app.core;

import retrofit2.Callback;

import java.util.concurrent.Executor;

import app.core.ko;

public final class ExecutorCallDelegate implements ko {
    public final Executor callbackExecutor;
    public final ko delegate;

    public ExecutorCallDelegate(Executor executor, ko call) {
        this.callbackExecutor = executor;
        this.delegate = call;
    }

    @Override // o.ko
    public final void a(Callback responseHandler) {
        // The handler is wrapped with this instance in a FlexHolder tagged 27 before it reaches
        // the delegate. The executor itself is not touched here.
        this.delegate.a(new FlexHolder(27, this, responseHandler, false));
    }

    @Override // o.ko
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override // o.ko
    public final ko clone() {
        // Pairs the same executor with a clone of the delegate instead of reusing the delegate.
        return new ExecutorCallDelegate(this.callbackExecutor, this.delegate.clone());
    }

    @Override // o.ko
    public final Bridge extends_() {
        return this.delegate.extends_();
    }

    @Override // o.ko
    public final boolean native_() {
        return this.delegate.native_();
    }
}
