/*
 * StateListener that routes each state update by mode. Mode 0 passes the update to the listener
 * and then to the target's healthListener. Mode 1 records it on a StateRelay and forwards it only
 * while the relay is not paused. Any other mode runs pick-first handling, which turns the new
 * connectivity state into a picker and publishes it through the balancer's helper.
 */
package app.core;

public final class ForwardingListener implements StateListener
{
    public final int mode;
    public final Object target;
    public final Object listener;

    public ForwardingListener(final Object target, final int mode, final Object listener) {
        this.mode = mode;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onUpdate(final StateInfo x) {
        switch (this.mode) {
            default: {
                final PickFirstBalancer pickFirstBalancer = (PickFirstBalancer) this.target;
                final BalancerHelper helper = pickFirstBalancer.helper;
                final CoreHelpers subchannel = (CoreHelpers) this.listener;
                final ConnectivityState state = x.state;
                // SHUTDOWN updates are ignored: nothing is released, no state is stored and no
                // picker is published.
                if (state != ConnectivityState.SHUTDOWN) {
                    if (state == ConnectivityState.TRANSIENT_FAILURE || state == ConnectivityState.IDLE) {
                        // Release happens for both failure and idle, before the sticky-failure
                        // check below can return early.
                        helper.release();
                    }
                    // While the balancer is in TRANSIENT_FAILURE, a CONNECTING update is dropped
                    // and an IDLE update requests a new connection instead of a picker, so the
                    // failure picker stays until READY or another failure arrives.
                    if (pickFirstBalancer.state == ConnectivityState.TRANSIENT_FAILURE) {
                        if (state == ConnectivityState.CONNECTING) {
                            return;
                        }
                        if (state == ConnectivityState.IDLE) {
                            pickFirstBalancer.requestConnection();
                            return;
                        }
                    }
                    final RequestFactory picker;
                    switch (state) {
                        case IDLE: {
                            // For IDLE the picker holds the balancer and subchannel; READY picks
                            // the subchannel directly, CONNECTING yields no result, and failure
                            // carries the update's status.
                            picker = new OneShotPicker(pickFirstBalancer, subchannel);
                            break;
                        }
                        case CONNECTING: {
                            picker = new FixedPicker(PickResult.NO_RESULT);
                            break;
                        }
                        case READY: {
                            picker = new FixedPicker(PickResult.withSubchannel(subchannel, null));
                            break;
                        }
                        case TRANSIENT_FAILURE: {
                            picker = new FixedPicker(PickResult.withError(x.status));
                            break;
                        }
                        default: {
                            // Any other state is rejected here before the balancer's state is
                            // changed.
                            FactoryAdapter.throwIllegalArgument(state, "Unsupported state:");
                            return;
                        }
                    }
                    // The state is stored before the dispatch, so the balancer's state matches the
                    // picker it has just published.
                    pickFirstBalancer.state = state;
                    helper.dispatchInput(state, picker);
                }
                return;
            }
            case 1: {
                final StateRelay relay = (StateRelay) this.target;
                // lastState is stored even while paused, so the most recent update is kept.
                relay.lastState = x;
                if (!relay.paused) {
                    ((StateListener) this.listener).onUpdate(x);
                }
                return;
            }
            case 0: {
                ((StateListener)this.listener).onUpdate(x);
                ((HealthReportingDelegate) this.target).healthListener.onUpdate(x);
                return;
            }
        }
    }
}
