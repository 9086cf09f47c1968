package app.core;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$app$core$ConfigValue;

    static {
        // Maps ordinals to case numbers, ON_CREATE=1 through ON_ANY=7, and unlisted constants keep
        // 0. Each lookup is guarded so that a constant missing at runtime doesn't stop the rest.
        int[] mapping = new int[ConfigValue.values().length];
        try {
            mapping[ConfigValue.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ConfigValue.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ConfigValue.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ConfigValue.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ConfigValue.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ConfigValue.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ConfigValue.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$core$ConfigValue = mapping;
    }
}
