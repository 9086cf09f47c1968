/*
 * Builds a lookup from SurfaceConfig.ConfigType ordinal to a small code: PRIV 1, YUV 2, JPEG 3,
 * and 0 for every other type.
 */
package app.core;

import androidx.camera.core.impl.SurfaceConfig;

public abstract class ImageFormatSwitchMaps {

    public static final int[] surfaceFormatTypeMap;

    static {
        int[] map = new int[SurfaceConfig.ConfigType.values().length];
        try {
            // Each entry is guarded so a constant missing at runtime leaves its slot at 0 instead
            // of failing class initialization.
            map[SurfaceConfig.ConfigType.PRIV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SurfaceConfig.ConfigType.YUV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SurfaceConfig.ConfigType.JPEG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        surfaceFormatTypeMap = map;
    }

}
