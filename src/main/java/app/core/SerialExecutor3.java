/*
 * Serial executor that queues runnables and runs them one at a time on whichever calling thread
 * wins ownership through a compare-and-set on owner. execute enqueues and then drains, and drain
 * keeps running tasks until the queue is empty and no other thread holds ownership. Exceptions
 * thrown by tasks go to the supplied handler, so one failing task does not stop the drain.
 */
package app.core;

import com.google.common.base.Preconditions;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor3 implements Executor {
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    public final AtomicReference owner = new AtomicReference();

    public final Thread.UncaughtExceptionHandler exceptionHandler;

    public SerialExecutor3(Thread.UncaughtExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

    public final void enqueue(Runnable r) {
        Preconditions.checkNotNull(r, "runnable is null");

        queue.add(r);
    }

    public final EventStoreHolder scheduleTask(ScheduledExecutorService se, Runnable l, long time, TimeUnit timeUnit) {
        ScheduledRunnable sc = new ScheduledRunnable(l);
        // The delayed task goes through a DispatchRunnable built from this executor, the wrapper
        // and the original runnable, and the holder returned pairs the wrapper with its future.
        ScheduledFuture<?> schedule = se.schedule(new DispatchRunnable(this, sc, l, 6), time, timeUnit);

        return new EventStoreHolder(sc, schedule);
    }

    public final void drain() {
        var q = this.queue;

        while (true) {
            Thread curr = Thread.currentThread();

            while (true) {
                var o = this.owner;
                if (o.compareAndSet(null, curr)) {

                    try {
                        while (true) {

                            Runnable r = (Runnable) q.poll();

                            if (r == null) {
                                break;
                            }

                            try {
                                r.run();
                            } catch (Throwable ex) {
                                Thread current = Thread.currentThread();
                                this.exceptionHandler.uncaughtException(current, ex);
                            }
                        }
                    } finally {
                        // Ownership is released even if a poll throws, so another thread can drain
                        // later.
                        o.set(null);
                    }

                    // A task added by another thread after the last poll but before release would
                    // otherwise sit unrun, so a non-empty queue sends control back to claim
                    // ownership again.
                    if (!q.isEmpty()) {
                        break;
                    }

                    return;
                }

                // If another thread still owns the queue, it will run the new task; if ownership
                // was just released, the loop retries the claim.
                if (o.get() != null) {
                    return;
                }
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        enqueue(command);
        drain();
    }

    public final void checkSyncContext() {
        // This is true only while the current thread is inside drain.
        boolean onContextThread = Thread.currentThread() == owner.get();
        Preconditions.checkState(onContextThread, "Not called from the SynchronizationContext");
    }
}
