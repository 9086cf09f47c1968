/*
 * gRPC load balancer holding at most one subchannel. acceptResolvedAddresses creates the
 * subchannel on the first non-empty address list, reports CONNECTING and starts connecting, and on
 * later lists only replaces its addresses. An empty list or a resolution error releases the
 * subchannel and reports TRANSIENT_FAILURE with a picker that fails picks with that error.
 * requestConnection resumes the subchannel and shutdown releases it.
 */
package app.core;

import io.grpc.LoadBalancer;

import io.grpc.Status;
import io.grpc.ConnectivityState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Load balancer that keeps a single subchannel for the whole list of resolved addresses and reports its
 * connection state to the helper.
 */
public final class PickFirstBalancer extends LoadBalancer {
    public CoreHelpers subchannel;
    public ConnectivityState state = ConnectivityState.IDLE;
    public final CoreUtils helper;

    public PickFirstBalancer(CoreUtils helper) {
        this.helper = helper;
    }

    @Override
    public final void handleNameResolutionError(Status error) {
        // Releasing and nulling the field means the next non-empty address list builds a new
        // subchannel instead of updating a released one.
        if (subchannel != null) {
            subchannel.release();
            subchannel = null;
        }
        state = ConnectivityState.TRANSIENT_FAILURE;
        helper.dispatchInput(ConnectivityState.TRANSIENT_FAILURE, new ResultPicker(PickResult.withError(error)));
    }

    @Override
    public final Status acceptResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        List<EquivalentAddressGroup> servers = resolvedAddresses.addresses;
        if (servers.isEmpty()) {
            Status unavailableStatus =
                    Status.UNAVAILABLE.withDescription(
                            "NameResolver returned no usable address. addrs=" + servers
                                    + ", attrs=" + resolvedAddresses.attributes);
            // Sending the empty case through the error handler reuses its teardown and
            // TRANSIENT_FAILURE report; the same UNAVAILABLE status is also returned to the
            // caller.
            handleNameResolutionError(unavailableStatus);
            return unavailableStatus;
        }

        List<EquivalentAddressGroup> cleanServers = servers;

        // Shuffle the addresses when the policy config asks for it.
        Object shuffleAddressesObj = resolvedAddresses.loadBalancingPolicyConfig;
        // Any other config type, or a null or false value, keeps the resolved order.
        if (shuffleAddressesObj instanceof BooleanHolder) {
            BooleanHolder shuffle = (BooleanHolder) shuffleAddressesObj;
            Boolean bool = shuffle.value;
            if (bool != null && bool) {
                // Duplicate the input 'servers' object, so as not to alter it.
                cleanServers = new ArrayList<>(cleanServers);
                Collections.shuffle(cleanServers, new Random());
            }
        }

        if (subchannel == null) {
            ChannelConfigBuilder builder = ChannelConfig.builder();
            builder.setAddresses(cleanServers);
            ChannelConfig config = new ChannelConfig((List) builder.addresses, (AttributeSet) builder.attributes,
                    (Object[][]) builder.customOptions);
            final CoreHelpers subchannel = helper.createHandler(config);
            subchannel.setListener(new ForwardingListener(this, 2, subchannel));
            this.subchannel = subchannel;

            // Report CONNECTING and start connecting right away.
            state = ConnectivityState.CONNECTING;
            // The picker routes picks to the new subchannel even before it has connected.
            helper.dispatchInput(ConnectivityState.CONNECTING, new ResultPicker(PickResult.withSubchannel(subchannel, null)));
            subchannel.onResume();
        } else {
            // The existing subchannel is kept and only its address list changes; no new state is
            // reported on this path.
            subchannel.setUseCases(cleanServers);
        }
        return Status.OK;
    }

    @Override
    public final void requestConnection() {
        if (subchannel != null) {
            subchannel.onResume();
        }
    }

    @Override
    public final void shutdown() {
        // Does nothing when no address list was ever accepted.
        if (subchannel != null) {
            subchannel.release();
        }
    }
}
