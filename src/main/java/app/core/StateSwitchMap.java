/*
 * Maps each SharingCommand ordinal to a switch case number: START 1, STOP 2,
 * STOP_AND_RESET_REPLAY_CACHE 3. The table is filled in a local array and stored in the static
 * field only after every slot is set.
 */
package app.core;

import kotlinx.coroutines.flow.SharingCommand;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$core$ShareCommand;

    static {
        int[] map = new int[SharingCommand.values().length];
        try {
            map[SharingCommand.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SharingCommand.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$ShareCommand = map;
    }
}
