/*
 * Runs one of three state changes on a transport manager, chosen by an integer kind. Kind 0 clears
 * the pending backoff and moves to CONNECTING. Kind 1 moves to CONNECTING only from IDLE. Any
 * other kind logs termination, drops the channel from the client dispatcher's list and id
 * registry, then refreshes the dispatcher.
 */
package app.core;

import io.grpc.ConnectivityState;

public final class ChannelStateTask implements Runnable {

    public final int kind;
    public final TransportManager channel;

    public ChannelStateTask(TransportManager channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                channel.backoffFuture = null;
                channel.logger.log(LogLevel.INFO, "CONNECTING after backoff");
                channel.setState(ConnectivityState.CONNECTING);
                channel.onStateChanged();
                break;
            case 1:
                // Because of this check, a request that arrives while the channel is in any other
                // state leaves it unchanged.
                if (channel.stateInfo.state == ConnectivityState.IDLE) {
                    channel.logger.log(LogLevel.INFO, "CONNECTING as requested");
                    channel.setState(ConnectivityState.CONNECTING);
                    channel.onStateChanged();
                }
                break;
            default:
                channel.logger.log(LogLevel.INFO, "Terminated");
                // The transport's context must be a ClientContext, or this cast throws.
                Dispatcher2 dispatcher = ((ClientContext) channel.transport.context).dispatcher;
                dispatcher.channels.remove(channel);
                dispatcher.registry.byId.remove(Long.valueOf(channel.getKey().id));
                dispatcher.refresh();
        }
    }
}
