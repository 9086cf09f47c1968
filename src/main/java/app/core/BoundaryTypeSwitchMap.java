/*
 * Table from ErrorMode ordinal to switch case: BOUNDARY gives 1, END gives 2, and every other mode
 * stays 0. Each entry is guarded on its own, so a constant missing at runtime only leaves its slot
 * 0.
 */
package app.core;

import io.reactivex.internal.util.ErrorMode;

public abstract class BoundaryTypeSwitchMap {
    public static final int[] $SwitchMap$o$BoundaryType = new int[ErrorMode.values().length];

    static {
        try {
            $SwitchMap$o$BoundaryType[ErrorMode.BOUNDARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$BoundaryType[ErrorMode.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
