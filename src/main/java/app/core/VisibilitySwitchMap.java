/*
 * Fills an int table indexed by State ordinal, sized to the number of State constants, once during
 * class initialization.
 */
package app.core;

import androidx.fragment.app.SpecialEffectsController;

/**
 * Maps SpecialEffectsController.Operation.State ordinals to switch case numbers 1–4. Unmapped ordinals stay 0.
 */
public abstract class VisibilitySwitchMap {
    public static final int[] $SwitchMap$app$core$VisibilityState;

    static {
        int[] mapping = new int[SpecialEffectsController.Operation.State.values().length];
        // Each assignment has its own NoSuchFieldError catch, so a State constant missing at
        // runtime leaves its slot 0 without stopping the others.
        try {
            mapping[SpecialEffectsController.Operation.State.REMOVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SpecialEffectsController.Operation.State.VISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SpecialEffectsController.Operation.State.GONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SpecialEffectsController.Operation.State.INVISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$VisibilityState = mapping;
    }
}
