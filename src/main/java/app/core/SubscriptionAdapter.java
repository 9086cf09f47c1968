/*
 * Puts two kinds of load-balancer helper behind one subscription type, with the constructor fixing
 * a mode in state. Mode 1 wraps an OutlierDetectionLoadBalancer and a DelegatingWrapper, and mode
 * 0 wraps a ConnectionStateMachine. Each overridden method switches on that mode, so
 * subscriptions, the downstream lookup and connectivity updates follow the matching balancer's
 * bookkeeping.
 */
package app.core;

import io.grpc.LoadBalancer;

import io.grpc.ConnectivityState;

import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingMap;

import io.grpc.EquivalentAddressGroup;

import java.util.List;

public final class SubscriptionAdapter extends SubscriptionBase {

    /**
     * Mode selector set once by the constructor; the shown constructors assign only 1 and 0.
     */
    public final int state;

    public final LoadBalancer source;
    public Object delegate;

    @Override
    public CoreHelpers subscribe(SubscribeArgs parent) {
        switch (state) {
            default:
                return super.subscribe(parent);

            case 1:
                OutlierDetectionLoadBalancer loadBalancer = (OutlierDetectionLoadBalancer) source;
                ForwardingMap trackers = loadBalancer.addressTrackers;
                DelegatingWrapper loadBalancerResolver = (DelegatingWrapper) delegate;

                Subscription s = new Subscription(loadBalancer, parent, loadBalancerResolver);

                List addresses = parent.children;
                // A subscription is attached only when the group's first address already has a
                // tracker; otherwise it is returned unattached.
                if (OutlierDetectionLoadBalancer.hasAtMostOneAddress(addresses)
                        && trackers.containsKey(((EquivalentAddressGroup) addresses.get(0)).getAddresses().get(0))) {
                    StreamStats tracker = (StreamStats) trackers.get(((EquivalentAddressGroup) addresses.get(0)).getAddresses().get(0));
                    tracker.attach(s);
                    if (tracker.listener != null) {
                        // We still have a statsListener on this tracker; start immediately.
                        s.activate();
                    }
                }
                return s;
        }
    }

    @Override
    public final CoreUtils getDownstream() {
        switch (state) {
            default:
                return ((DelegatingWrapper) delegate);

            // In mode 0 the downstream is the state machine's owner rather than the delegate.
            case 0:
                return ((ConnectionStateMachine) source).owner;
        }
    }

    @Override
    public final void onStateChanged(ConnectivityState stat, RequestFactory picker) {
        switch (state) {
            // Mode 1 forwards the update through the wrapper, with the picker wrapped in a
            // ResultPicker built with 2.
            default:
                ((DelegatingWrapper) delegate).onStateChanged(
                        stat, new ResultPicker(2, picker));
                break;

            case 0:
                LoadBalancer delegateHandle = (LoadBalancer) delegate;
                ConnectionStateMachine loadBalancer = (ConnectionStateMachine) source;
                LoadBalancer pendingHelper = loadBalancer.pendingState;
                // Updates from the pending balancer are recorded, then promoted through
                // commitState once it reports READY; checkState throws IllegalStateException
                // unless paused is true.
                if (delegateHandle == pendingHelper) {
                    // request is for pending
                    Preconditions.checkState(
                            loadBalancer.paused,
                            "there's pending lb while current lb has been out of READY");
                    loadBalancer.connectionState = stat;
                    loadBalancer.errorState = picker;
                    if (stat == ConnectivityState.READY) {
                        loadBalancer.commitState();
                    }
                } else if (delegateHandle == loadBalancer.activeState) {
                    // request is for active
                    loadBalancer.paused = (stat == ConnectivityState.READY);
                    // For example, if active reports CONNECTING while a pending balancer other
                    // than noopState exists, the pending one is committed; otherwise the update
                    // goes straight to owner.
                    if (!loadBalancer.paused && pendingHelper != loadBalancer.noopState) {
                        loadBalancer.commitState();
                    } else {
                        loadBalancer.owner.onStateChanged(stat, picker);
                    }
                }
                break;
        }
    }

    /**
     * Mode 1: the caller's helper is wrapped in a DelegatingWrapper built with 0.
     */
    public SubscriptionAdapter(OutlierDetectionLoadBalancer source, CoreUtils delegate) {
        super();
        this.state = 1;
        this.source = source;
        this.delegate = new DelegatingWrapper(0, delegate);
    }

    /**
     * Mode 0 leaves delegate null here, so onStateChanged can match it against the pending or
     * active balancer only after it is assigned.
     */
    public SubscriptionAdapter(ConnectionStateMachine lbHelper) {
        super();
        this.state = 0;
        this.source = lbHelper;
    }
}
