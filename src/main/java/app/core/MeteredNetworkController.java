/*
 * A WorkManager constraint controller for work that needs a metered network. hasConstraint picks
 * out work specs whose required network type is METERED. isConstrained then decides from the
 * current network state whether that work must wait.
 */
package app.core;

import android.os.Build;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.controllers.BaseConstraintController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public final class MeteredNetworkController extends BaseConstraintController {
    public MeteredNetworkController(ConstraintTracker observableState) {
        super(observableState);
    }

    static {
        Logger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    @Override
    public final int getReason() {
        return 7;
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        workSpec.getClass();
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        NetworkState networkCapabilitiesState = (NetworkState) obj;
        networkCapabilitiesState.getClass();
        boolean blocked = networkCapabilitiesState.isBlocked();
        boolean connected = networkCapabilitiesState.isConnected();
        // Below API 26 only connectivity and blocking are checked. From API 26 the network must
        // also be metered. For example, on API 30 a connected, unblocked but unmetered network
        // returns true, so the work waits.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().getClass();
            if (!connected || blocked) {
                return true;
            }
        } else if (!connected || !networkCapabilitiesState.isMetered() || blocked) {
            return true;
        }
        return false;
    }
}
