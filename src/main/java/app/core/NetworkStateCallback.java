/*
 * Network callback whose reaction to each event depends on type, with owner cast to the object
 * that type expects. With type 0 the owner is a com.appsflyer.Lpt9 object and receives
 * ConstraintsMet.INSTANCE when capabilities change and new Available(7) when the network is lost.
 * With type 1 the owner is a NetworkStateMonitor, and blocked, capability and loss events each
 * publish a new NetworkCapabilitiesState through setValue. Type 2 posts a NetworkEventTask to the
 * UI thread with true when a network becomes available. Every type other than 0 and 1 posts one
 * with false on loss.
 */
package app.core;

import com.bumptech.glide.util.Util;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.Objects;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int type;
    public final Object owner;
    public static final int DEFAULT_TYPE = 0;

    public NetworkStateCallback(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    /**
     * This constructor fixes type at 0, so the callback always takes the type-0 branches with an
     * Lpt9 owner.
     */
    public NetworkStateCallback(com.appsflyer.Lpt9 lpt9) {
        this.type = 0;
        this.owner = lpt9;
    }

    @Override
    public void onAvailable(Network network) {
        switch (this.type) {
            case 2:
                Runnable networkEventTask = new NetworkEventTask(this, true, 1);
                Util.postOnUiThread(networkEventTask);
                return;
            default:
                // Every type except 2 falls back to the platform's default handling here.
                super.onAvailable(network);
                return;
        }
    }

    @Override
    public void onBlockedStatusChanged(Network network, boolean z) {
        switch (this.type) {
            case 1:
                network.getClass();
                // Blocked-status changes for any network other than the currently active one are
                // ignored.
                if (network.equals(((NetworkStateMonitor) this.owner).connectivityManager.getActiveNetwork())) {
                    DebugLogger logger = DebugLogger.getInstance();
                    int tag = NetworkUtils.TAG;
                    logger.getClass();
                    NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) this.owner;
                    Object cachedState = networkStateMonitor.cachedState;
                    // The cached state is used when there is one; otherwise one is computed. Its
                    // other four flags are carried into the new state.
                    NetworkCapabilitiesState networkCapabilitiesState = (NetworkCapabilitiesState) (cachedState == null ? networkStateMonitor.computeState() : cachedState);
                    // The compare-and-set runs under the lock, so a repeated report of the same
                    // blocked value returns without publishing anything.
                    synchronized (networkStateMonitor.lock) {
                        if (networkStateMonitor.blocked == z) {
                            return;
                        }
                        networkStateMonitor.blocked = z;
                    }
                    // Copies connected, validated, metered and notRoaming from the base state and
                    // replaces only the blocked flag with z.
                    networkStateMonitor.setValue(new NetworkCapabilitiesState(networkCapabilitiesState.connected, networkCapabilitiesState.validated, networkCapabilitiesState.metered, networkCapabilitiesState.notRoaming, z));
                }
                return;
            default:
                super.onBlockedStatusChanged(network, z);
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.type) {
            case 0: {
                network.getClass();
                networkCapabilities.getClass();
                DebugLogger logger = DebugLogger.getInstance();
                int tag = TagHolder.TAG;
                logger.getClass();
                ((com.appsflyer.Lpt9) this.owner).protected_(androidx.work.impl.constraints.ConstraintsState.ConstraintsMet.INSTANCE);
                return;
            }
            case 1: {
                network.getClass();
                networkCapabilities.getClass();
                DebugLogger logger = DebugLogger.getInstance();
                int tag = NetworkUtils.TAG;
                Objects.toString(networkCapabilities);
                logger.getClass();
                NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) this.owner;
                // Rebuilds the whole state from the connectivity manager and passes along the
                // monitor's last recorded blocked flag.
                networkStateMonitor.setValue(NetworkUtils.buildState(networkStateMonitor.connectivityManager, networkStateMonitor.blocked));
                return;
            }
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 0: {
                network.getClass();
                DebugLogger logger = DebugLogger.getInstance();
                int tag = TagHolder.TAG;
                logger.getClass();
                ((com.appsflyer.Lpt9) obj).protected_(new Available(7));
                return;
            }
            // On loss the monitor publishes a state in which all five flags are false.
            case 1: {
                network.getClass();
                DebugLogger logger = DebugLogger.getInstance();
                int tag = NetworkUtils.TAG;
                logger.getClass();
                ((NetworkStateMonitor) obj).setValue(new NetworkCapabilitiesState(false, false, false, false, false));
                return;
            }
            default:
                // Reached for every type other than 0 and 1.
                Runnable networkEventTask = new NetworkEventTask(this, false, 1);
                Util.postOnUiThread(networkEventTask);
                return;
        }
    }
}
