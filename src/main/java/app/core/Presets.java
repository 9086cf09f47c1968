package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class Presets {
    public static final Lazy PRESET_15;
    public static final Lazy PRESET_16;
    public static final Lazy PRESET_17;
    public static final SettingsSnapshot EMPTY_PRESET;

    static {
        // The three presets differ only in the number given to PresetInitializer.
        final PresetInitializer initializer15 = new PresetInitializer(15);
        PRESET_15 = LazyKt.lazy(initializer15);
        final PresetInitializer initializer16 = new PresetInitializer(16);
        PRESET_16 = LazyKt.lazy(initializer16);
        final PresetInitializer initializer17 = new PresetInitializer(17);
        PRESET_17 = LazyKt.lazy(initializer17);
        // Every field of the empty preset is null.
        EMPTY_PRESET = new SettingsSnapshot(null, null, null, null);
    }
}
