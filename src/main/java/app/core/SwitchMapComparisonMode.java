/*
 * Table from ordinal to label: AT_LEAST is 1, EXACT is 2, and every other constant stays 0.
 */
package app.core;

public abstract class SwitchMapComparisonMode {
    public static final int[] $SwitchMap$app$core$ComparisonMode;

    // Maps ComparisonMode ordinals to switch case labels.
    static {
        int[] ordinals = new int[ComparisonMode.values().length];
        // Catching NoSuchFieldError lets the table build even if a constant is missing at run
        // time, which leaves its slot at 0.
        try {
            ordinals[ComparisonMode.AT_LEAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ComparisonMode.EXACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$core$ComparisonMode = ordinals;
    }
}
