/*
 * Handles a disconnect on the handler thread: stops watching the old binder with deathRecipient
 * and clears service and isBound, so the next bindAndRun call starts a fresh bind.
 */
package com.google.android.play.core.review.internal;

/**
 * 取消死亡监听
 */
final class UnlinkDeathTask extends ReviewTask {

    public final ReviewServiceConnection connection;

    public UnlinkDeathTask(ReviewServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void execute() {
        ReviewServiceClient serviceClient = this.connection.manager;
        serviceClient.logger.log("unlinkToDeath");
        serviceClient.service.asBinder().unlinkToDeath(serviceClient.deathRecipient, 0);
        serviceClient.service = null;
        serviceClient.isBound = false;
    }
}
