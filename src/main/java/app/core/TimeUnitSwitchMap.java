package app.core;

/**
 * Maps TimeUnitType ordinals to case labels 1 to 7. Slots with no mapping stay 0.
 */
public abstract class TimeUnitSwitchMap {
    public static final int[] $SwitchMap$app$core$TimeUnitType;

    static {
        int[] map = new int[TimeUnitType.values().length];
        // Each entry is guarded, so a missing constant leaves its slot at 0 instead of failing
        // class initialisation.
        try {
            map[TimeUnitType.DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnitType.HOURS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnitType.MINUTES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnitType.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnitType.MILLISECONDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnitType.NANOSECONDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimeUnitType.MICROSECONDS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$TimeUnitType = map;
    }
}
