/*
 * Wraps a gRPC load-balancer helper and changes its behaviour by kind. Kind 0 wraps a CoreUtils
 * helper directly and adds health reporting to new subchannels when it is needed. Any other kind
 * forwards to the helper of the payload ChildState's parent registry. Only kind 1 overrides state
 * updates: it records them on the child and refreshes the registry.
 */
package app.core;

import io.grpc.LoadBalancer;

import io.grpc.ConnectivityState;
import io.grpc.Attributes;

public final class DelegatingWrapper extends ForwardingHelper {
	public final int kind;
	public final Object payload;

	public DelegatingWrapper(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final CoreUtils getDelegate() {
		return switch (this.kind) {
			case 0 -> (CoreUtils) payload;
			// Every non-zero kind expects a ChildState payload; any other type makes this cast
			// fail.
			default -> ((ChildState) payload).parent.helper;
		};
	}

	@Override
	public CoreHelpers createSubchannel(SubchannelArgs args) {
		return switch (this.kind) {
			case 0 -> {
				HealthHandler handler = (HealthHandler) args.getHealthHandler();
				CoreHelpers subchannel = super.createSubchannel(args);
				// The health wrapper is added only when a handler was supplied and the
				// subchannel's attributes lack HAS_HEALTH_PRODUCER_LISTENER_KEY, so a subchannel
				// that already has a health producer listener is returned unwrapped.
				if (handler != null) {
					AttributeStore attributes = subchannel.getAttributes();
					Attributes.Key key = LoadBalancer.HAS_HEALTH_PRODUCER_LISTENER_KEY;
					if (attributes.entries.get(key) == null) {
						subchannel = new HealthReportingDelegate(subchannel, handler);
					}
				}
				yield subchannel;
			}
			default -> super.createSubchannel(args);
		};
	}

	@Override
	public void updateState(ConnectivityState connectionState2, RequestFactory requestFactory) {
		switch (this.kind) {
			case 1 -> {
				ChildState child = (ChildState) this.payload;
				ChildRegistry registry = child.parent;
				// Updates from a child that is no longer in the registry are ignored.
				if (registry.children.containsKey(child.key)) {
					child.state = connectionState2;
					child.requestFactory = requestFactory;
					// A deactivated child, or one reporting while the registry is updating, stores
					// its state without a refresh; an IDLE child is asked to reconnect before the
					// registry recomputes its state.
					if (!child.deactivated && !registry.updating) {
						if (connectionState2 == ConnectivityState.IDLE) {
							child.balancer.requestConnection();
						}
						registry.refreshState();
					}
				}
			}
			// Kind 0, and any kind other than 1, passes the update straight through.
			default -> super.updateState(connectionState2, requestFactory);
		}
	}
}
