/*
 * Maps each Lifecycle.Event ordinal to a fixed case number (ON_CREATE 1, ON_STOP 2, ON_START 3,
 * ON_PAUSE 4, ON_RESUME 5, ON_DESTROY 6, ON_ANY 7), so a switch can branch on a stable int. The
 * table is built once when the class loads, and any event not listed keeps 0.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

/**
 * Switch lookup table for {@link Lifecycle.Event} ordinals.
 */
public abstract class ConfigValueMapping {
    public static final int[] $SwitchMap$o$LifecycleEvent;

    static {
        // Sizing the array from values() gives every ordinal present at runtime its own slot.
        int[] ordinals = new int[Lifecycle.Event.values().length];
        try {
            // Each assignment has its own try block, so a constant missing at runtime
            // (NoSuchFieldError) leaves only that slot at 0 and does not fail class
            // initialization.
            ordinals[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$o$LifecycleEvent = ordinals;
    }
}
