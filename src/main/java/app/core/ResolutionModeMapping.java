package app.core;

/**
 * Lookup table keyed by SurfaceSize ordinal. Values start at 1, so a slot left at 0 means the
 * constant has no case here.
 */
public abstract class ResolutionModeMapping {

    // Ordinal lookup table used by switches over SurfaceSize.
    public static final int[] $SwitchMap$app$core$SurfaceSize;

    static {
        int[] table = new int[SurfaceSize.values().length];
        // Each store is wrapped on its own so that, if one constant is removed from SurfaceSize,
        // the other entries still load.
        try {
            table[SurfaceSize.PREVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[SurfaceSize.RECORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[SurfaceSize.MAXIMUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[SurfaceSize.MAXIMUM_4_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[SurfaceSize.MAXIMUM_16_9.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[SurfaceSize.ULTRA_MAXIMUM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[SurfaceSize.NOT_SUPPORT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$SurfaceSize = table;
    }
}
