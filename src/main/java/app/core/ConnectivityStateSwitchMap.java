package app.core;

import io.grpc.ConnectivityState;

/**
 * Maps io.grpc.ConnectivityState ordinals to case numbers 1 to 4. An ordinal that is not listed keeps 0.
 * Being abstract, it is never instantiated directly.
 */
public abstract class ConnectivityStateSwitchMap {
    public static final int[] $SwitchMap$io$grpc$ConnectivityState = new int[ConnectivityState.values().length];

    static {
        // Each entry has its own guard, so a constant missing at runtime leaves only its own slot
        // at 0.
        try {
            $SwitchMap$io$grpc$ConnectivityState[ConnectivityState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$io$grpc$ConnectivityState[ConnectivityState.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$io$grpc$ConnectivityState[ConnectivityState.READY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$io$grpc$ConnectivityState[ConnectivityState.TRANSIENT_FAILURE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
