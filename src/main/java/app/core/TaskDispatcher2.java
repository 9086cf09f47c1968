/*
 * Listener holding a callback with an optional priority and timeout, plus a task queue created at
 * construction. cancel, close and release each send a new Task6 built from 3 and null into that
 * queue.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class TaskDispatcher2 implements LifecycleListener {
    public final Function1 callback;
    public final Integer priority;
    public final Long timeoutMillis;
    /**
     * Volatile so a value written by one thread is seen by readers on other threads.
     */
    public volatile Long cachedTimestamp;
    public volatile FrameId cachedResult;
    public final Buffer2 taskQueue;
    public Scheduler scheduler;

    public TaskDispatcher2(Function1 callback, Integer priority, Long timeoutMillis) {
        this.callback = callback;
        this.priority = priority;
        this.timeoutMillis = timeoutMillis;
        this.taskQueue = new Buffer2();
    }

    @Override
    public final void cancel() {
        this.taskQueue.send(new Task6(3, null));
    }

    @Override
    public final void close() {
        this.taskQueue.send(new Task6(3, null));
    }

    @Override
    public final void release() {
        this.taskQueue.send(new Task6(3, null));
    }
}
