package app.core;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$core$ShareCommand;

    static {
        // Ordinals map to case numbers 1 to 3; a missing constant leaves its slot at 0.
        int[] map = new int[ShareCommand.values().length];
        try {
            map[ShareCommand.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShareCommand.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShareCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$ShareCommand = map;
    }
}
