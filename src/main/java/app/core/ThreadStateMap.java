/*
 * Lookup table from CoroutineScheduler.WorkerState ordinals to case numbers 1 through 5, so worker
 * state can be switched on by int.
 */
package app.core;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

public abstract class ThreadStateMap {
    // Maps CoroutineScheduler.WorkerState ordinals to switch case labels.
    public static final int[] $SwitchMap$app$core$WorkerState;

    static {
        // The array is sized by the runtime enum, and each try catches NoSuchFieldError, so a
        // missing constant leaves its slot at 0 rather than failing class initialization.
        int[] map = new int[CoroutineScheduler.WorkerState.values().length];
        try {
            map[CoroutineScheduler.WorkerState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoroutineScheduler.WorkerState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoroutineScheduler.WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoroutineScheduler.WorkerState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CoroutineScheduler.WorkerState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$WorkerState = map;
    }
}
