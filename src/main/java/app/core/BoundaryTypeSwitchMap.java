package app.core;

public abstract class BoundaryTypeSwitchMap {
    public static final int[] $SwitchMap$o$BoundaryType = new int[BoundaryType.values().length];

    static {
        // Maps enum ordinals to fixed case numbers. NoSuchFieldError is ignored, so an absent
        // constant leaves 0.
        try {
            $SwitchMap$o$BoundaryType[BoundaryType.BOUNDARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$BoundaryType[BoundaryType.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
