/*
 * Builds a lookup table that turns each ConstraintAnchor.Type ordinal into a fixed number from 1
 * to 9. A switch over these numbers keeps working even if the enum's declaration order differs in
 * the linked library. The table is filled once, in the static initializer.
 */
package app.core;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;

public abstract class AnchorTypeMap
{
    // Maps ConstraintAnchor.Type ordinals to switch case labels
    public static final int[] $SwitchMap$app$core$AnchorType = new int[ConstraintAnchor.Type.values().length];

    static {
        // Each assignment has its own try. If the linked enum lacks one constant, the
        // NoSuchFieldError skips only that slot and the other slots are still filled.
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.BASELINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.CENTER_X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.CENTER_Y.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$AnchorType[ConstraintAnchor.Type.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
