/*
 * Maps Lifecycle.Event ordinals to case numbers for switches over lifecycle events, and the table
 * is filled once when the class loads.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$app$core$ConfigValue;

    static {
        // The numbers follow declaration order from ON_CREATE = 1 to ON_ANY = 7, so the ON_STOP
        // slot holds 5; the array is sized to the enum present at run time.
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each assignment is guarded, so a constant absent at run time leaves its slot at 0.
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$core$ConfigValue = mapping;
    }
}
