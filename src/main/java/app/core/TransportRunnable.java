/*
 * Runs one of two lifecycle steps on the TransportManager held by the Factory, for the Factory's
 * own transport endpoint. Mode 0 clears the pending transport. It then either starts the queued
 * next transport on the endpoint, or, if this endpoint is the connecting one, makes it active and
 * moves the manager to READY. Any other mode removes the endpoint from the manager's transports.
 * Once the manager is SHUTDOWN with no transports left, it queues a ChannelStateTask on the
 * manager's executor.
 */
package app.core;

import io.grpc.ConnectivityState;

import com.google.common.base.Preconditions;

public final class TransportRunnable implements Runnable {
    public final int mode;
    public final Factory owner;

    public TransportRunnable(Factory factory, int i) {
        this.mode = i;
        this.owner = factory;
    }

    @Override
    public final void run() {
        Factory factory;
        switch (this.mode) {
            case 0:
                factory = this.owner;
                ((TransportManager) factory.holder).pendingTransport = null;
                ConnectionClientTransport connectionClientTransport = ((TransportManager) factory.holder).nextTransport;
                if (connectionClientTransport != null) {
                    // A next transport may only be started while no transport is active; otherwise
                    // checkState throws IllegalStateException.
                    Preconditions.checkState(((TransportManager) factory.holder).activeTransport == null, "Unexpected non-null activeTransport");
                    ((TransportEndpoint) this.owner.transport).start(((TransportManager) this.owner.holder).nextTransport);
                    return;
                }
                TransportManager transportManager = (TransportManager) factory.holder;
                TransportEndpoint transportEndpoint = transportManager.connectingTransport;
                TransportEndpoint transport = (TransportEndpoint) factory.transport;
                // Apart from clearing pendingTransport, a run for an endpoint that is no longer
                // the connecting one changes nothing.
                if (transportEndpoint == transport) {
                    transportManager.activeTransport = transport;
                    ((TransportManager) this.owner.holder).connectingTransport = null;
                    ((TransportManager) factory.holder).setState(ConnectivityState.READY);
                    return;
                }
                return;
            default:
                factory = this.owner;
                ((TransportManager) factory.holder).transports.remove((TransportEndpoint) factory.transport);
                Factory factory2 = this.owner;
                TransportManager transportManager2 = (TransportManager) factory2.holder;
                // The ChannelStateTask is queued only when both conditions hold, so it follows the
                // removal of the last transport after shutdown.
                if (transportManager2.stateHolder.state == ConnectivityState.SHUTDOWN && transportManager2.transports.isEmpty()) {
                    TransportManager transportManager3 = (TransportManager) factory2.holder;
                    transportManager3.executor.execute(new ChannelStateTask(transportManager3, 2));
                    return;
                }
                return;
        }
    }
}
