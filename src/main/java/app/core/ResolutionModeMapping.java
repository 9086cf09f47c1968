package app.core;

import androidx.camera.core.impl.SurfaceConfig;

/**
 * Lookup table keyed by SurfaceConfig.ConfigSize ordinal. Values start at 1, so a slot left at 0 means the
 * constant has no case here.
 */
public abstract class ResolutionModeMapping {

    // Ordinal lookup table used by switches over SurfaceConfig.ConfigSize.
    public static final int[] $SwitchMap$app$core$SurfaceSize;

    static {
        int[] table = new int[SurfaceConfig.ConfigSize.values().length];
        // Each store is wrapped on its own so that, if one constant is removed from SurfaceConfig.ConfigSize,
        // the other entries still load.
        try {
            table[SurfaceConfig.ConfigSize.PREVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[SurfaceConfig.ConfigSize.RECORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[SurfaceConfig.ConfigSize.MAXIMUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[SurfaceConfig.ConfigSize.MAXIMUM_4_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[SurfaceConfig.ConfigSize.MAXIMUM_16_9.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[SurfaceConfig.ConfigSize.ULTRA_MAXIMUM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[SurfaceConfig.ConfigSize.NOT_SUPPORT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$SurfaceSize = table;
    }
}
