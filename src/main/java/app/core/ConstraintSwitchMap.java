package app.core;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * Maps each ConstraintWidget.DimensionBehaviour ordinal to switch case number 1 to 4. Each NoSuchFieldError is caught,
 * so a missing constant leaves its slot at 0 instead of failing class initialization.
 */
public abstract class ConstraintSwitchMap {
    public static final int[] $SwitchMap$app$core$DimensionMode = new int[ConstraintWidget.DimensionBehaviour.values().length];

    static {
        try {
            $SwitchMap$app$core$DimensionMode[ConstraintWidget.DimensionBehaviour.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$DimensionMode[ConstraintWidget.DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$DimensionMode[ConstraintWidget.DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$DimensionMode[ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
