package app.core;

// Maps DiscriminatorMode constants to switch case indices
public abstract class JsonTypeSwitchMap {
    public static final int[] $SwitchMap$app$core$DiscriminatorMode;

    static {
        // Indexed by ordinal. Entries start at 1, so 0 means an unmapped constant.
        int[] modes = new int[DiscriminatorMode.values().length];
        try {
            modes[DiscriminatorMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each catch lets the map still load if that constant is missing from the enum.
        try {
            modes[DiscriminatorMode.POLYMORPHIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[DiscriminatorMode.ALL_JSON_OBJECTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$DiscriminatorMode = modes;
    }
}
