package app.core;

/**
 * Runs a wrapped task. Mode 0 first sets the current thread to Android background priority 10, and
 * that setting stays on the thread after the task ends. Any other mode runs the task unchanged.
 */
public final class PriorityRunnable implements Runnable {
    public final Runnable task;
    public final int priority;

    public PriorityRunnable(int i, Runnable runnable) {

        this.priority = i;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (priority) {
            case 0:
                android.os.Process.setThreadPriority(10);
                task.run();
                break;
            default:
                task.run();
                break;
        }
    }
}
