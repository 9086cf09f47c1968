/*
 * Lookup from Room journal-mode ordinals to switch case numbers: TRUNCATE maps to 1,
 * WRITE_AHEAD_LOGGING to 2, and every other ordinal to 0.
 */
package app.core;

import androidx.room.RoomDatabase;

public abstract class JournalModeSwitchMap {
    public static final int[] $SwitchMap$app$core$JournalMode;

    // Maps enum ordinals to the case labels used by switch statements.
    static {
        int[] map = new int[RoomDatabase.JournalMode.values().length];
        // A NoSuchFieldError is ignored so that a constant missing at runtime leaves its slot at 0
        // instead of failing class loading.
        try {
            map[RoomDatabase.JournalMode.TRUNCATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$JournalMode = map;
    }
}
