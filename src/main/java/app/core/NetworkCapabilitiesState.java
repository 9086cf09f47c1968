package app.core;

/**
 * What WorkManager's network constraints read of the current network (its NetworkState, with the
 * blocked flag), written from its callers.
 */
public final class NetworkCapabilitiesState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;
    public final boolean blocked;

    public NetworkCapabilitiesState(boolean connected, boolean validated, boolean metered, boolean notRoaming, boolean blocked) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
        this.blocked = blocked;
    }
}
