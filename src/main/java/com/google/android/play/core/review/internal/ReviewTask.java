/*
 * Base for work posted to the client's handler: run calls execute and routes any Exception into
 * the task's completion source, where one exists.
 */
package com.google.android.play.core.review.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * 应用内评分任务基类
 */
public abstract class ReviewTask implements Runnable {

    public final TaskCompletionSource taskSource;

    public ReviewTask(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    /**
     * 任务执行
     */
    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception exception) {
            TaskCompletionSource taskSource = this.taskSource;
            if (taskSource != null) {
                // trySetException leaves an already completed source unchanged instead of
                // throwing; with a null source the exception is dropped.
                taskSource.trySetException(exception);
            }
        }
    }

    /**
     * Used by tasks with no caller to notify, such as UnbindTask and UnlinkDeathTask.
     */
    public ReviewTask() {
        this.taskSource = null;
    }
}
