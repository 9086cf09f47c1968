/*
 * A worker that takes a thread executor from a DelayedTaskQueue's idle queue, or creates and
 * registers a new one when the queue is empty. Actions scheduled on the worker run on that
 * executor and are tracked in a DisposableSet. On dispose, the tracked actions are disposed and
 * the executor goes back to the idle queue with a new expiry time.
 */
package app.core;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduledWorker extends ScheduledDispatcher implements Runnable {

    public final DelayedTaskQueue worker;
    public final AtomicBoolean disposed = new AtomicBoolean();
    public final DisposableSet disposables = new DisposableSet(0);
    public final ThreadFactoryExecutor task;

    public ScheduledWorker(final DelayedTaskQueue worker) {
        this.worker = worker;

        ThreadFactoryExecutor threadWorker;
        // Once the handler is shut down, a shared shutdown executor is used and no new thread
        // executor is created.
        if (worker.handler.shutdown) {
            threadWorker = TaskConstants.SHUTDOWN_TASK;
        } else {
            // The loop repeats because another thread can take the last entry between isEmpty and
            // poll. A null poll tries again, and an empty queue leads to a newly registered
            // executor.
            do {
                if (worker.queue.isEmpty()) {
                    threadWorker = new ThreadFactoryExecutor(worker.threadFactory);
                    worker.handler.register(threadWorker);
                    break;
                }
                threadWorker = (ThreadFactoryExecutor) worker.queue.poll();
            } while (threadWorker == null);
        }
        task = threadWorker;
    }

    @Override
    public void dispose() {
        // compareAndSet makes the cleanup run only once, even if dispose is called repeatedly or
        // from several threads.
        if (disposed.compareAndSet(false, true)) {
            disposables.dispose();
            // Depending on RUN_IMMEDIATELY, the executor is requeued right away, or this worker is
            // scheduled on it so that run() performs the same requeue.
            if (!TaskConstants.RUN_IMMEDIATELY) {
                // Return the thread worker to the idle queue with a new expiry time
                task.expirationTime = System.nanoTime() + worker.keepAliveTime;
                worker.queue.offer(task);
            } else {
                task.schedule(this, TimeUnit.NANOSECONDS, null);
            }
        }
    }

    @Override
    public Disposable schedule(Runnable action, TimeUnit unit) {
        // After dispose, callers get a no-op handle and nothing is scheduled.
        if (disposables.disposed) {
            return NoOpDisposable.INSTANCE;
        }

        return task.schedule(action, TimeUnit.NANOSECONDS, disposables);
    }

    @Override
    public void run() {
        task.expirationTime = System.nanoTime() + worker.keepAliveTime;
        worker.queue.offer(task);
    }
}
