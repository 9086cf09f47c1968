/*
 * Delivers a close to a gRPC call listener as a SwitchingTask. When the task runs, it passes the
 * stored Status and a fresh Metadata to onClose.
 */
package app.core;

import io.grpc.Status;

public final class CallbackAction extends SwitchingTask {

    /**
     * Set to 0 by the call constructor and to 1 by the loader constructor. runTask closes the
     * listener the same way for either value.
     */
    public final int type;
    public final io.grpc.ClientCall.Listener channel;
    public final Status callback;


    public CallbackAction(AbstractClientCall call, io.grpc.ClientCall.Listener channel, Status callback) {
        super(1, call.context);
        this.type = 0;
        this.channel = channel;
        this.callback = callback;
    }


    public CallbackAction(CachedRequestLoader loader, io.grpc.ClientCall.Listener channel, Status callback) {
        super(1, loader.cacheDb);
        this.type = 1;
        this.channel = channel;
        this.callback = callback;
    }


    @Override
    public final void runTask() {
        int type = this.type;
        Status callback = this.callback;
        io.grpc.ClientCall.Listener channel = this.channel;
        switch (type) {
            case 0: {
                channel.onClose(callback, new Metadata());
            } break;
            default: {
                channel.onClose(callback, new Metadata());
            }
        }
    }
}
