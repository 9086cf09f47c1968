/*
 * Dispatcher base that counts its users and runs queued tasks on request. enqueue fills a FIFO
 * that is created lazily, and processNextTask runs one task from it at a time, returning false
 * when nothing is queued.
 */
package app.core;

public abstract class TaskEventLoop extends kotlinx.coroutines.CoroutineDispatcher {
    public static final int $stable = 0;
    public kotlin.collections.ArrayDeque taskQueue;
    public long refCount;
    public boolean hasNonDaemonTask;

    public abstract long getNextTime();

    public abstract void shutdown();

    /**
     * A daemon use adds 2^32 and any other use adds 1, so the low 32 bits count non-daemon uses.
     * Example: two non-daemon increments then two decrements reach 0 and call shutdown.
     */
    public final void incrementCount(boolean daemon) {
        this.refCount += daemon ? 4294967296L : 1L;
        if (!daemon) {
            this.hasNonDaemonTask = true;
        }
    }

    public final void decrementCount(boolean daemon) {
        this.refCount -= daemon ? 4294967296L : 1L;
        if (this.refCount <= 0 && this.hasNonDaemonTask) {
            shutdown();
        }
    }

    public final void enqueue(kotlinx.coroutines.DispatchedTask task) {
        kotlin.collections.ArrayDeque queue = this.taskQueue;
        if (queue == null) {
            queue = new kotlin.collections.ArrayDeque();
            this.taskQueue = queue;
        }
        queue.addLast(task);
    }

    public final boolean processNextTask() {
        kotlinx.coroutines.DispatchedTask task;
        kotlin.collections.ArrayDeque queue = this.taskQueue;
        if (queue == null || (task = (kotlinx.coroutines.DispatchedTask) (queue.isEmpty() ? null : queue.removeFirst())) == null) {
            return false;
        }
        task.run();
        return true;
    }
}
