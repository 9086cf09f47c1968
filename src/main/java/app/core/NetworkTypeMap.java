/*
 * Maps each WorkManager NetworkType ordinal to a 1-based switch case: NOT_REQUIRED 1, CONNECTED 2,
 * UNMETERED 3, NOT_ROAMING 4, METERED 5. The array is sized from values() at load, and unlisted
 * slots stay 0.
 */
package app.core;

import androidx.work.NetworkType;

public abstract class NetworkTypeMap {
    // Switch-case indices for the NetworkType constants.
    public static final int[] $SwitchMap$o$NetworkType = new int[NetworkType.values().length];

    static {
        // A constant absent at runtime throws NoSuchFieldError, which is caught so only that
        // constant's slot stays 0.
        try {
            $SwitchMap$o$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$o$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
