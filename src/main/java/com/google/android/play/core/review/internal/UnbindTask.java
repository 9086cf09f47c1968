/*
 * Runs on the handler thread after a call finishes, releasing that call's share of the connection.
 * Under the client's lock it decrements connectionCount. When no call is left, it unbinds if a
 * service is held, resets the binding state and fails whatever sources are still pending.
 */
package com.google.android.play.core.review.internal;

/**
 * 解绑任务类，继承自ReviewTask
 */
final class UnbindTask extends ReviewTask {

    public final ReviewServiceClient manager;

    public UnbindTask(ReviewServiceClient serviceClient) {
        this.manager = serviceClient;
    }

    @Override
    public final void execute() {
        synchronized (this.manager.lock) {
            // The decrement runs only when the count is positive, so it never goes below zero.
            // Example: 2 becomes 1 and the connection stays open; 1 becomes 0 and the unbind
            // branch runs; 0 skips the decrement and also unbinds.
            if (this.manager.connectionCount.get() <= 0 ||
                    this.manager.connectionCount.decrementAndGet() <= 0) {
                // 执行解绑操作
                com.google.android.play.core.review.internal.ReviewServiceClient
                        serviceClient2 = this.manager;
                // With no service yet, unbindService is skipped, but pending sources are still
                // failed below.
                if (serviceClient2.service != null) {
                    // 服务断开
                    serviceClient2.logger.log("Unbind from service.");
                    com.google.android.play.core.review.internal.ReviewServiceClient
                            serviceClient3 = this.manager;
                    serviceClient3.context.unbindService(serviceClient3.serviceConnection);
                    com.google.android.play.core.review.internal.ReviewServiceClient
                            serviceClient4 = this.manager;
                    serviceClient4.isBound = false;
                    serviceClient4.service = null;
                    serviceClient4.serviceConnection = null;
                }
                com.google.android.play.core.review.internal.ReviewServiceClient
                        serviceClient5 = this.manager;
                serviceClient5.failPendingRequests();
            } else {
                this.manager.logger.log("Leaving the connection open for other ongoing calls.");
            }
        }
    }
}
