/*
 * Fills once, at class load, an array that a switch over kotlin.io FileWalkDirection indexes by
 * ordinal, so TOP_DOWN yields case 1 and BOTTOM_UP case 2.
 */
package app.core;

import kotlin.io.FileWalkDirection;

public abstract class WalkDirectionSwitchMap {
    public static final int[] $SwitchMap$kotlin$io$FileWalkDirection;

    // Maps each FileWalkDirection ordinal to its switch case index
    static {
        int[] ordinals = new int[FileWalkDirection.values().length];
        // If a constant is absent at run time, its slot stays 0, which matches no case, and class
        // loading still succeeds.
        try {
            ordinals[FileWalkDirection.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FileWalkDirection.BOTTOM_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$io$FileWalkDirection = ordinals;
    }

    public WalkDirectionSwitchMap() {
    }
}
