package app.core;

import android.os.Build;

public final class MeteredNetworkController extends BaseConstraintController {
    public MeteredNetworkController(ObservableState observableState) {
        super(observableState);
    }

    static {
        WorkerHelper.tag("NetworkMeteredCtrlr");
    }

    @Override
    public final int getIndex() {
        return 7;
    }

    /**
     * Only work whose required network type is METERED is handled by this controller.
     */
    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        workSpec.getClass();
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    /**
     * Returns true when the network is disconnected or blocked. From API 26 a non-metered network
     * also counts, while before API 26 the metered flag is ignored.
     */
    @Override
    public final boolean accepts(Object obj) {
        NetworkCapabilitiesState networkCapabilitiesState = (NetworkCapabilitiesState) obj;
        networkCapabilitiesState.getClass();
        boolean blocked = networkCapabilitiesState.blocked;
        boolean connected = networkCapabilitiesState.connected;
        if (Build.VERSION.SDK_INT < 26) {
            WorkerHelper.getInstance().getClass();
            if (!connected || blocked) {
                return true;
            }
        } else if (!connected || !networkCapabilitiesState.metered || blocked) {
            return true;
        }
        return false;
    }
}
