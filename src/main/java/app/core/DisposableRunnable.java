/*
 * Runs a task once and then disposes what it belongs to. It records the running thread meanwhile,
 * so dispose can tell a self-dispose from an outside one.
 */
package app.core;

public final class DisposableRunnable implements Disposable, Runnable {

    public Thread runner;

    public final Runnable task;

    public final ScheduledDispatcher downstream;

    public DisposableRunnable(Runnable runnable, ScheduledDispatcher disposable) {
        this.task = runnable;
        this.downstream = disposable;
    }

    @Override
    public final void dispose() {
        // Disposing from the running thread shuts the worker's executor down instead
        if (this.runner == Thread.currentThread() && (this.downstream instanceof ThreadWorker)) {
            ThreadWorker worker = (ThreadWorker) this.downstream;
            // The isShutdown flag keeps repeated self-disposal from calling executor.shutdown more
            // than once.
            if (!worker.isShutdown) {
                worker.isShutdown = true;
                worker.executor.shutdown();
                return;
            }
            return;
        }
        this.downstream.dispose();
    }

    @Override
    public final void run() {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
        } finally {
            dispose();
            this.runner = null;
        }
    }
}
