/*
 * Maps each BindingTarget ordinal to a case number for switch statements: CAMERA 1, SCOPE 2,
 * THREAD 3. Any other constant keeps the default 0.
 */
package app.core;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$core$BindingTarget;

    static {
        int[] is = new int[BindingTarget.values().length];
        // A constant missing at runtime is skipped
        try {
            is[BindingTarget.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BindingTarget.SCOPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BindingTarget.THREAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$BindingTarget = is;
    }
}
