/*
 * Builds three lazily evaluated presets from PresetInitializers numbered 15, 16 and 17, plus a
 * SettingsSnapshot whose four parts are all null.
 */
package app.core;

public abstract class Presets {
    public static final LazyValue2 PRESET_15;
    public static final LazyValue2 PRESET_16;
    public static final LazyValue2 PRESET_17;
    public static final SettingsSnapshot EMPTY_PRESET;

    static {
        final PresetInitializer initializer15 = new PresetInitializer(15);
        // All three LazyValue2 instances get the same remaining arguments and differ only in their
        // initializer.
        PRESET_15 = new LazyValue2(initializer15, null, 2, null);
        final PresetInitializer initializer16 = new PresetInitializer(16);
        PRESET_16 = new LazyValue2(initializer16, null, 2, null);
        final PresetInitializer initializer17 = new PresetInitializer(17);
        PRESET_17 = new LazyValue2(initializer17, null, 2, null);
        EMPTY_PRESET = new SettingsSnapshot(null, null, null, null);
    }
}
