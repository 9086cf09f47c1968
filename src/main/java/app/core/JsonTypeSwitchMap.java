/*
 * Case numbers are fixed by constant name rather than by ordinal, so switches that use this table
 * stay correct if the enum's order shifts.
 */
package app.core;

import kotlinx.serialization.json.ClassDiscriminatorMode;

// Maps ClassDiscriminatorMode constants to switch case indices
public abstract class JsonTypeSwitchMap {
    public static final int[] $SwitchMap$app$core$DiscriminatorMode;

    static {
        int[] modes = new int[ClassDiscriminatorMode.values().length];
        // A constant missing from the loaded library raises NoSuchFieldError; it is caught, and
        // that slot stays 0, which matches no case.
        try {
            modes[ClassDiscriminatorMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClassDiscriminatorMode.POLYMORPHIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[ClassDiscriminatorMode.ALL_JSON_OBJECTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$DiscriminatorMode = modes;
    }
}
