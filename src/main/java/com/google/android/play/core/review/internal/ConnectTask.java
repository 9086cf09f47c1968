/*
 * Runs on the client's handler thread to start one tracked review call. While holding the client's
 * lock, it adds the call's completion source to pendingSources, arranges for the source to leave
 * that set once its task completes, counts the connection and passes the wrapped task to
 * bindAndRun. This keeps UnbindTask and the connection callbacks from seeing a half-updated state.
 */
package com.google.android.play.core.review.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * 连接任务类，继承自ReviewTask
 */
final class ConnectTask extends ReviewTask {

    public final TaskCompletionSource completionSource;

    public final ReviewTask task;

    public final ReviewServiceClient manager;

    public ConnectTask(ReviewServiceClient serviceClients, TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2, ReviewTask task) {
        super(taskCompletionSource);
        this.completionSource = taskCompletionSource2;
        this.task = task;
        this.manager = serviceClients;
    }

    @Override
    public final void execute() {
        // Registering before binding matters: if the binder dies while the call runs,
        // failPendingRequests can only fail sources that are already in pendingSources.
        synchronized (this.manager.lock) {
            com.google.android.play.core.review.internal.ReviewServiceClient serviceClient = this.manager;
            TaskCompletionSource completionSource = this.completionSource;
            serviceClient.pendingSources.add(completionSource);
            Task task = completionSource.else_;

            task.addOnCompleteListener(new UnbindOnCompleteListener(serviceClient, completionSource));
            // getAndIncrement returns the old count, so 1 or more means an earlier call already
            // holds the connection; UnbindTask later decrements it once per finished call.
            if (this.manager.connectionCount.getAndIncrement() > 0) {
                this.manager.logger.log("Already connected to the service.");
            }
            ReviewServiceClient.bindAndRun(this.manager, this.task);
        }
    }
}
