/*
 * Tracks network connectivity as an ObservableState. onReset registers a default-network callback
 * with ConnectivityManager, and onDestroy unregisters it. loadValue asks NetworkUtils for the
 * current state from the manager and the registered flag.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkStateMonitor extends ObservableState {

    public final ConnectivityManager connectivityManager;
    /**
     * Volatile so that loadValue sees a value written on another thread.
     */
    public volatile boolean registered;
    public final Object lock2;
    public final NetworkStateCallback networkCallback;

    public NetworkStateMonitor(Context context, CameraController controller) {
        super(context, controller);
        Object systemService = appContext.getSystemService("connectivity");
        connectivityManager = (ConnectivityManager) systemService;
        lock2 = new Object();
        networkCallback = new NetworkStateCallback(1, this);
    }

    @Override
    public final void onReset() {
        try {
            WorkerHelper.getInstance();
            int tag = NetworkUtils.tag;
            // Registering the same callback twice throws IllegalArgumentException, and a missing
            // network-state permission throws SecurityException. Both are swallowed, leaving the
            // monitor unregistered without any error.
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } catch (IllegalArgumentException e) {
            WorkerHelper.getInstance();
            int tag = NetworkUtils.tag;
        } catch (SecurityException e) {
            WorkerHelper.getInstance();
            int tag = NetworkUtils.tag;
        }
    }

    @Override
    public final Object loadValue() {
        return NetworkUtils.currentState(connectivityManager, registered);
    }

    @Override
    public final void onDestroy() {
        try {
            WorkerHelper.getInstance();
            int tag = NetworkUtils.tag;
            // Unregistering a callback that was never registered throws IllegalArgumentException,
            // so onDestroy is harmless even if onReset failed.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (IllegalArgumentException e) {
            WorkerHelper.getInstance();
            int tag = NetworkUtils.tag;
        } catch (SecurityException e) {
            WorkerHelper.getInstance();
            int tag = NetworkUtils.tag;
        }
    }
}
