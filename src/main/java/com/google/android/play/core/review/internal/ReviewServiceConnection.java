/*
 * Receives the platform's bind callbacks for a ReviewServiceClient and moves the resulting work
 * onto the client's handler thread. This keeps connecting and disconnecting in order with the
 * ConnectTask and UnbindTask runs posted to the same thread. A connect posts a
 * ServiceConnectedTask carrying the new binder; a disconnect posts an UnlinkDeathTask.
 */
package com.google.android.play.core.review.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

/**
 * 服务连接
 */
final class ReviewServiceConnection implements ServiceConnection {

    public final ReviewServiceClient manager;

    public ReviewServiceConnection(ReviewServiceClient client) {
        this.manager = client;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        ReviewServiceClient client = this.manager;
        client.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
        ServiceConnectedTask task = new ServiceConnectedTask(this, service);
        Handler handler = client.getHandler();
        handler.post(task);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ReviewServiceClient client = this.manager;
        client.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        UnlinkDeathTask task = new UnlinkDeathTask(this);
        Handler handler = client.getHandler();
        handler.post(task);
    }

}
