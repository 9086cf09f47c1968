/*
 * Coroutine dispatcher singleton backed by its own CoroutineScheduler, which takes the library's
 * TasksKt pool sizes, keep-alive time and scheduler name. dispatch and dispatchYield both forward
 * to that scheduler and differ only in the third argument, false versus true. close always throws,
 * so the shared scheduler cannot be shut down through this object.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcher extends kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher {
    public static final DefaultDispatcher DEFAULT_DISPATCHER;
    public kotlinx.coroutines.scheduling.CoroutineScheduler scheduler;

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        scheduler.dispatch(runnable, false, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        scheduler.dispatch(runnable, false, true);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

    static {
        int i = kotlinx.coroutines.scheduling.TasksKt.CORE_POOL_SIZE;
        int i2 = kotlinx.coroutines.scheduling.TasksKt.MAX_POOL_SIZE;
        long j = kotlinx.coroutines.scheduling.TasksKt.IDLE_WORKER_KEEP_ALIVE_NS;
        String str = kotlinx.coroutines.scheduling.TasksKt.DEFAULT_SCHEDULER_NAME;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        // The scheduler is created once during class initialization, so every dispatch through
        // DEFAULT_DISPATCHER reaches the same worker pool.
        defaultDispatcher.scheduler = new kotlinx.coroutines.scheduling.CoroutineScheduler(i, i2, j, str);
        DEFAULT_DISPATCHER = defaultDispatcher;
    }
}
