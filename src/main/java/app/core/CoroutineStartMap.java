/*
 * Maps each CoroutineStart ordinal to a 1-based case number for switch statements: DEFAULT 1,
 * ATOMIC 2, UNDISPATCHED 3, LAZY 4.
 */
package app.core;

import kotlinx.coroutines.CoroutineStart;

public abstract class CoroutineStartMap {
    // Switch-case indices for the CoroutineStart constants.
    public static final int[] $SwitchMap$o$CoroutineStart;

    static {
        int[] map = new int[CoroutineStart.values().length];
        // Each constant gets its own try, so one missing at runtime (NoSuchFieldError) leaves only
        // its slot at 0.
        try {
            map[CoroutineStart.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[CoroutineStart.ATOMIC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[CoroutineStart.UNDISPATCHED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[CoroutineStart.LAZY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$o$CoroutineStart = map;
    }
}
