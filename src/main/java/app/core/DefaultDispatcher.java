package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Process-wide default dispatcher. Its one instance is built in the static initializer, with pool
 * sizes and keep-alive taken from TaskTimings.
 */
public final class DefaultDispatcher extends CoroutineDispatcher2 {
    public static final DefaultDispatcher DEFAULT_DISPATCHER;
    public Scheduler2 scheduler;

    @Override
    public final void close() {
        // The dispatcher is shared, so closing it is always refused.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override // app.core.CoroutineDispatcher2
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        Scheduler2.submit(scheduler, runnable, 6);
    }

    @Override // app.core.CoroutineDispatcher2
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        // Yielded tasks are submitted with flag 2 rather than the 6 used by dispatch. Only the
        // scheduler interprets these flags.
        Scheduler2.submit(scheduler, runnable, 2);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

    static {
        int i = TaskTimings.CORE_POOL_SIZE;
        int i2 = TaskTimings.MAX_POOL_SIZE;
        long j = TaskTimings.IDLE_WORKER_KEEP_ALIVE_NS;
        String str = TaskTimings.SCHEDULER_NAME;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        defaultDispatcher.scheduler = new Scheduler2(str, i, i2, j);
        DEFAULT_DISPATCHER = defaultDispatcher;
    }
}
