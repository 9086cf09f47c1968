/*
 * Builds a lookup from ProcessorType ordinal to small case numbers: GPU gets 1, CPU gets 2, and
 * any other ordinal stays 0.
 */
package app.core;

public abstract class DeviceTypeMap {
    // Maps ProcessorType ordinals to switch case labels.
    public static final int[] $SwitchMap$app$core$ProcessorType;

    static {
        int[] caseLabels = new int[ProcessorType.values().length];
        try {
            // If a constant is missing at runtime, the NoSuchFieldError is swallowed and that slot
            // keeps 0.
            caseLabels[ProcessorType.GPU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseLabels[ProcessorType.CPU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$ProcessorType = caseLabels;
    }
}
