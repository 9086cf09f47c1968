/*
 * Maps FramePart ordinals to switch case numbers, HEADER to 1 and BODY to 2, leaving every other
 * entry at 0.
 */
package app.core;

public abstract class EnumSwitchMap3 {
    public static final int[] FRAME_PART_MAP = new int[FramePart.values().length];

    static {
        // Each entry has its own try, so a constant absent at run time leaves only its own slot at
        // zero.
        try {
            FRAME_PART_MAP[FramePart.HEADER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            FRAME_PART_MAP[FramePart.BODY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
    }
}
