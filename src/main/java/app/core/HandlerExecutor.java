/*
 * Runs tasks on a given Android Handler: schedule posts each runnable wrapped in a
 * HandlerDisposable, and createSequentialExecutor hands out a HandlerWorker on the same handler.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class HandlerExecutor extends SharedFlowPolicy {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override // app.core.SharedFlowPolicy
    public final Disposable schedule(Runnable runnable) {
        TimeUnit unit = TimeUnit.NANOSECONDS;
        if (unit != null) {
            HandlerDisposable handlerDisposable = new HandlerDisposable(this.handler, runnable);
            // A zero delay still enqueues the task on the handler's looper thread instead of
            // running it inline.
            this.handler.postDelayed(handlerDisposable, 0L);
            return handlerDisposable;
        }
        Preconditions2.failNullPointer("unit == null");
        return null;
    }

    @Override // app.core.SharedFlowPolicy
    public final ScheduledDispatcher createSequentialExecutor() {
        return new HandlerWorker(this.handler);
    }
}
