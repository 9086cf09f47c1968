/*
 * Attached by ConnectTask to a tracked completion source's task. When that task completes in any
 * way, the listener removes the source from the client's pendingSources under the client's lock,
 * so a later failPendingRequests no longer reaches a call that has already finished. It neither
 * unbinds nor changes the connection count.
 */
package com.google.android.play.core.review.internal;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * 任务完成后将其从挂起集合中移除的监听器类
 */
public final class UnbindOnCompleteListener implements OnCompleteListener {

    public final ReviewServiceClient manager;

    public final TaskCompletionSource completionSource;

    public UnbindOnCompleteListener(ReviewServiceClient ReviewServiceClient, TaskCompletionSource taskCompletionSource) {
        this.manager = ReviewServiceClient;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(Task task) {
        com.google.android.play.core.review.internal.ReviewServiceClient serviceClient = this.manager;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        synchronized (serviceClient.lock) {
            // 从挂起的任务集合中移除
            serviceClient.pendingSources.remove(taskCompletionSource);
        }
    }
}
