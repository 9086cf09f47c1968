/*
 * Builds, once at class load, a lookup table that turns a TimeUnit ordinal into a small switch
 * label.
 */
package app.core;

import java.util.concurrent.TimeUnit;

/**
 * Maps TimeUnit ordinals to case labels 1 to 7. Slots with no mapping stay 0.
 */
public abstract class TimeUnitSwitchMap {
    public static final int[] $SwitchMap$app$core$TimeUnitType;

    static {
        // Sized to the enum's length so every ordinal is a valid index; for example, SECONDS's
        // ordinal slot holds label 4.
        int[] map = new int[TimeUnit.values().length];
        // Each assignment is guarded alone, so a constant missing at runtime leaves just its slot
        // at 0 instead of failing the whole table.
        try {
            map[TimeUnit.DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnit.HOURS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnit.MINUTES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnit.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnit.MILLISECONDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnit.NANOSECONDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnit.MICROSECONDS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$TimeUnitType = map;
    }
}
