/*
 * Builds a lookup from each LifecycleImpact ordinal to a case number: 1 for ADDING, 2 for REMOVING
 * and 3 for NONE. Each entry is guarded, so a constant missing at run time leaves its slot at 0.
 */
package app.core;

import androidx.fragment.app.SpecialEffectsController.Operation.LifecycleImpact;

public abstract class ChangeTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$core$ChangeType;

    static {
        int[] iArr = new int[LifecycleImpact.values().length];
        try {
            iArr[LifecycleImpact.ADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LifecycleImpact.REMOVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LifecycleImpact.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$ChangeType = iArr;
    }
}
