/*
 * Wraps a ThreadPoolExecutor as an AutoCloseable ExecutorService. Every operation except close is
 * forwarded to the pool unchanged. close shuts the pool down and blocks until it terminates. On
 * the first interrupt it escalates to shutdownNow, and afterwards it restores the caller's
 * interrupt status.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorServiceWrapper implements ExecutorService, AutoCloseable {
    public static volatile int activeCount;
    public final ThreadPoolExecutor executor;

    public ExecutorServiceWrapper(ThreadPoolExecutor threadPoolExecutor) {
        this.executor = threadPoolExecutor;
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.awaitTermination(j, timeUnit);
    }

    @Override
    public final void close() {
        // A wrapper instance is never the common pool object, so this check always passes.
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            ThreadPoolExecutor threadPoolExecutor = this.executor;
            // If the pool has already terminated, close returns at once without shutting it down
            // again.
            boolean z = threadPoolExecutor.isTerminated();
            if (!z) {
                shutdown();
                int i = 0;
                while (!z) {
                    try {
                        // The wait runs in one-day slices and the loop ends only when the pool
                        // reports termination, so close can block for as long as tasks keep
                        // running.
                        z = threadPoolExecutor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException interruptedException) {
                        // The first interrupt switches to shutdownNow, which interrupts running
                        // tasks. Later interrupts are swallowed and the wait goes on.
                        if (i == 0) {
                            shutdownNow();
                            i = 1;
                        }
                    }
                }
                // The wait consumed the interrupt, so it is set again on the calling thread before
                // close returns.
                if (i != 0) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.executor.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.executor.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.executor.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.executor.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.executor.submit(runnable);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.invokeAll(collection, j, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(collection, j, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return this.executor.submit(runnable, obj);
    }

    @Override
    public final Future submit(Callable callable) {
        return this.executor.submit(callable);
    }
}
