/*
 * Handles health updates for one subchannel by logging and recording each status. When the
 * manager's policy is enabled and the subchannel stored under the policy's current key has this
 * object as its listener, it asks the manager to close this listener's subchannel. The status
 * starts as IDLE.
 */
package app.core;

import io.grpc.ConnectivityState;

import java.util.logging.Level;

public final class HealthListener implements HealthCallback {
    public final SubchannelBase manager;
    public StateTracker2 subchannel;
    public HealthStatus healthStatus;

    public HealthListener(SubchannelBase manager) {
        this.manager = manager;
        this.healthStatus = HealthStatus.of(ConnectivityState.IDLE);
    }

    @Override
    public final void onHealthStatus(HealthStatus status) {
        // subchannel must be assigned before the first callback, because this log line reads its
        // owner.
        SubchannelBase.logger.log(Level.FINE, "Received health status {0} for subchannel {1}", new Object[]{status, this.subchannel.owner});
        this.healthStatus = status;
        SubchannelBase manager = this.manager;
        if (manager.policy.isEnabled()) {
            // Assumes an entry exists for the current key; a missing one makes the listener check
            // throw NullPointerException.
            StateTracker2 subchannel = (StateTracker2) manager.subchannels.get(manager.policy.currentKey());
            if (subchannel.listener == this) {
                manager.closeSubchannel(this.subchannel);
            }
        }
    }
}
