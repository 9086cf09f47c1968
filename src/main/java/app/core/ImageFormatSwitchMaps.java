package app.core;

public abstract class ImageFormatSwitchMaps {

    public static final int[] surfaceFormatTypeMap;

    static {
        // Maps enum ordinals to case numbers; unset ordinals stay 0. Each try skips a constant
        // missing at run time.
        int[] map = new int[SurfaceFormatType.values().length];
        try {
            map[SurfaceFormatType.PRIV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SurfaceFormatType.YUV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SurfaceFormatType.JPEG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        surfaceFormatTypeMap = map;
    }

}
