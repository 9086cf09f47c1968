/*
 * Maps ChangeType ordinals to the case numbers 1 to 3 for NO_OP, ADD and REMOVE, leaving every
 * other slot at 0.
 */
package app.core;

public abstract class ChangeTypeSwitchMap {
    public static final int[] $SwitchMap$app$core$ChangeType;

    static {
        int[] mapping = new int[ChangeType.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is caught, so its slot
        // keeps 0.
        try {
            mapping[ChangeType.NO_OP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ChangeType.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ChangeType.REMOVE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$core$ChangeType = mapping;
    }
}
