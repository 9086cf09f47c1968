/*
 * Gives each ConstraintAnchor.Type a small switch index by ordinal: LEFT 1, RIGHT 2, TOP 3,
 * BASELINE 4, BOTTOM 5, and any other type keeps 0. The array is sized from values().length, so
 * every ordinal is a valid index.
 */
package app.core;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;

public abstract class AnchorSwitchMapHolder {
    // Switch indices of the anchor types, by ordinal
    public static final int[] $SwitchMap$app$core$AnchorType = new int[ConstraintAnchor.Type.values().length];

    static {
        // Each entry has its own try, so a NoSuchFieldError for one constant skips only that
        // entry.
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.BASELINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
