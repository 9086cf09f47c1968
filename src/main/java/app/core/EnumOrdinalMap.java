package app.core;

/**
 * Maps {@link LensFacing} constants to the case numbers used when switching over them.
 */
public abstract class EnumOrdinalMap {
    /**
     * Indexed by ordinal. Case numbers start at 1, so a slot left at 0 means that constant has no
     * case.
     */
    public static final int[] CAMERA_FACING;

    static {
        int[] map = new int[LensFacing.values().length];
        // Catching NoSuchFieldError leaves the slot at 0 when the constant is absent at runtime,
        // instead of failing class initialization.
        try {
            map[LensFacing.FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant not present at runtime.
        }
        try {
            map[LensFacing.REAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant not present at runtime.
        }
        CAMERA_FACING = map;
    }
}
