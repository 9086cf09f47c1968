/*
 * LoadBalancer that accepts no addresses. Resolution errors are published as TRANSIENT_FAILURE
 * with a picker that returns the error, resolved addresses throw IllegalStateException, and
 * shutdown does nothing.
 */
package app.core;

import io.grpc.ConnectivityState;
import io.grpc.LoadBalancer;

import io.grpc.Status;

public final class SwitchingBalancer extends LoadBalancer {
    public final ConnectionStateMachine helper;

    public SwitchingBalancer(final ConnectionStateMachine helper) {
        this.helper = helper;
    }

    @Override
    public final void handleNameResolutionError(final Status status2) {
        this.helper.channelHelper.dispatchInput(ConnectivityState.TRANSIENT_FAILURE, new ResultPicker(PickResult.withError(status2)));
    }

    @Override
    public final void handleResolvedAddresses(final ResolvedAddresses resolvedAddresses) {
        throw new IllegalStateException("GracefulSwitchLoadBalancer must switch to a load balancing policy before handling ResolvedAddresses");
    }

    @Override
    public final void shutdown() {
    }
}
