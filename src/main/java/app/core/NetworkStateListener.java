/*
 * Ties a network callback to a lifecycle through a shared per-context Factory. onActive adds the
 * callback to the Factory's set and, if no system callback is registered yet, records current
 * connectivity and registers one. onInactive removes it and unregisters once the set is empty.
 * Both paths synchronize on the Factory instance, so registration follows set membership.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class NetworkStateListener implements Lifecycle3 {

    // Fields.

    public final Context context;
    public final NetworkCallback callback;

    // Life.

    public NetworkStateListener(
            Context context1,
            NetworkCallback aCallback
    ) {
        // The application context is kept so the listener does not hold a shorter-lived context
        // passed in by the caller.
        this.context = context1.getApplicationContext();
        this.callback = aCallback;
    }

    // Public.

    @Override
    public final void onSuspend() {
    }
    @Override
    public final void onActive() {
        Factory tempInstance = Factory.getInstance(this.context);
        NetworkCallback tempCallback = this.callback;
        synchronized (tempInstance) {
            ((HashSet) tempInstance.networks).add(tempCallback);
            if (!tempInstance.registered && !((HashSet) tempInstance.networks).isEmpty()) {
                NetworkRegistry temp1 = (NetworkRegistry) tempInstance.networkRegistry;
                boolean val2 = false;
                // Connectivity is seeded from the current active network before the callback
                // starts reporting changes.
                temp1.connected = ((ConnectivityManager) ((StateManager) temp1.connectivityProvider).get()).getActiveNetwork() != null;
                try {
                    ((ConnectivityManager) ((StateManager) temp1.connectivityProvider).get()).registerDefaultNetworkCallback((NetworkStateCallback) temp1.callback);
                    val2 = true;
                }
                catch (RuntimeException e) {}
                tempInstance.registered = val2;
            }
        }
    }
    @Override
    public final void onInactive() {
        Factory tempInstance = Factory.getInstance(this.context);
        NetworkCallback tempCallback = this.callback;
        synchronized (tempInstance) {
            ((HashSet) tempInstance.networks).remove(tempCallback);
            if (tempInstance.registered && ((HashSet) tempInstance.networks).isEmpty()) {
                NetworkRegistry temp0 = (NetworkRegistry) tempInstance.networkRegistry;
                ((ConnectivityManager) ((StateManager) temp0.connectivityProvider).get()).unregisterNetworkCallback((NetworkStateCallback) temp0.callback);
                tempInstance.registered = false;
            }
        }
    }
}
