/*
 * Runs a Runnable once through call(), while an atomic reference tracks the Future that scheduled
 * it so that dispose() can cancel the run from any thread. The reference holds null, the
 * scheduling Future, or one of two sentinel tasks: FINISHED once call() returns or throws, and
 * INTERRUPTED after dispose(). setFuture and dispose may arrive in either order. A dispose before
 * setFuture leaves INTERRUPTED in place, and the later setFuture then cancels the incoming Future
 * instead of storing it.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableTask2 extends AtomicReference implements Callable, Disposable
{
    public static final FutureTask FINISHED = new FutureTask(io.reactivex.internal.functions.Functions.EMPTY_RUNNABLE, (Object)null);
    public static final FutureTask INTERRUPTED = new FutureTask(io.reactivex.internal.functions.Functions.EMPTY_RUNNABLE, (Object)null);
    public final Runnable task;
    /**
     * Set only while call() runs. dispose and setFuture compare it with their own thread so they
     * do not interrupt the thread that is running the task.
     */
    public Thread runner;

    public CancellableTask2(Runnable task)
    {
        this.task = task;
    }

    @Override
    public final Object call()
    {
        FutureTask finished = FINISHED;
        this.runner = Thread.currentThread();

        try {
            this.task.run();
        } finally {
            this.lazySet(finished);
            this.runner = null;
        }

        return null;
    }

    @Override
    public final void dispose()
    {
        Future current = (Future)this.get();
        if (current != FINISHED && current != INTERRUPTED) {
            FutureTask interrupted = INTERRUPTED;

            // Only the thread whose compareAndSet succeeds cancels the stored Future, so
            // concurrent dispose calls cancel it at most once; a null reference means nothing was
            // scheduled yet.
            if (this.compareAndSet(current, interrupted) && current != null) {
                boolean mayInterruptIfRunning;
                mayInterruptIfRunning = this.runner != Thread.currentThread();

                current.cancel(mayInterruptIfRunning);
            }
        }

    }

    public final void setFuture(Future future)
    {
        Future expected;
        do {
            expected = (Future)this.get();
            if (expected == FINISHED) {
                return;
            }

            if (expected == INTERRUPTED) {
                boolean mayInterruptIfRunning = this.runner != Thread.currentThread();

                future.cancel(mayInterruptIfRunning);
                return;
            }
        } while (!this.compareAndSet(expected, future));
    }
}
