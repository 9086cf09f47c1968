/*
 * Maps ModeType ordinals to switch labels: NONE gets 1 and the other constants stay 0. If NONE is
 * missing at run time, the error is caught and its slot stays 0.
 */
package app.core;

public abstract class EnumSwitchMap2 {
    public static final int[] $SwitchMap$app$core$ModeType;

    static {
        int[] mapping = new int[ModeType.values().length];
        try {
            mapping[ModeType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$core$ModeType = mapping;
    }
}
