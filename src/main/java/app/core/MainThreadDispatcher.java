/*
 * Builds a dispatch scope from an upstream one at construction. The executor is wrapped in a
 * SerialExecutor, and an ExecutorWrapper around this object becomes a context element. The
 * upstream context, plus a fresh empty state and that element, then goes to
 * FlowableSkipWhile.replaceExecution.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadDispatcher {
    public final DispatchScope dispatcher;
    public final Executor executor;
    public final SerialExecutor handlerExecutor;
    public final ThreadLocal threadLocal;
    public final ExecutorWrapper executorWrapper;
    public final DispatchScope upstream;

    public MainThreadDispatcher(DispatchScope upstream, Executor executor, ContextElement options) {
        this.upstream = upstream;
        this.executor = executor;
        new Handler(Looper.getMainLooper());
        this.handlerExecutor = new SerialExecutor(executor);
        this.threadLocal = new ThreadLocal();
        this.executorWrapper = new ExecutorWrapper(this);
        ContextElement exceptionHandler = FlowBuffers.asContextElement(this.executorWrapper);
        this.dispatcher = FlowableSkipWhile.replaceExecution(upstream.context.plus(FlowableSkipWhile.newEmptyState()).plus(exceptionHandler));
    }
}
