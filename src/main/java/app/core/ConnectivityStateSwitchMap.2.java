/*
 * Maps ConnectionEvent ordinals to switch case numbers 1 to 4, for IDLE, CONNECTING, READY and
 * TRANSIENT_FAILURE. Any other constant keeps 0. Each store has its own NoSuchFieldError guard, so
 * a missing constant leaves only its slot at 0 and class initialization still succeeds.
 */
package app.core;

public abstract class ConnectivityStateSwitchMap {
    public static final int[] $SwitchMap$o$ConnectionEvent = new int[ConnectionEvent.values().length];

    static {
        try {
            $SwitchMap$o$ConnectionEvent[ConnectionEvent.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$o$ConnectionEvent[ConnectionEvent.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$o$ConnectionEvent[ConnectionEvent.READY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$o$ConnectionEvent[ConnectionEvent.TRANSIENT_FAILURE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
