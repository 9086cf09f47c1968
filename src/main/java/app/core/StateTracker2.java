/*
 * Tracks a connectivity state together with a ready flag, which starts false whatever the initial
 * state.
 */
package app.core;

public final class StateTracker2 {
    public final CoreHelpers owner;
    public final HealthListener listener;
    public ConnectivityState state;
    public boolean ready;

    public StateTracker2(CoreHelpers owner, ConnectivityState initial, HealthListener listener) {
        this.owner = owner;
        this.state = initial;
        this.listener = listener;
        this.ready = false;
    }

    public final void setState(ConnectivityState newState) {
        this.state = newState;
        // READY or TRANSIENT_FAILURE sets ready, and IDLE clears it. Any other state leaves ready
        // as it was.
        if (newState == ConnectivityState.READY || newState == ConnectivityState.TRANSIENT_FAILURE) {
            this.ready = true;
        } else if (newState == ConnectivityState.IDLE) {
            this.ready = false;
        }
    }
}
