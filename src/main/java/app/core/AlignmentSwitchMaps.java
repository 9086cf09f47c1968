/*
 * Maps each Alignment constant's ordinal to a fixed case number (START 1, END 2, CENTER 3), so a
 * switch can index this array by ordinal without depending on declaration order.
 */
package app.core;

// Switch table used by switch statements over Alignment.
public abstract class AlignmentSwitchMaps {
    public static final int[] $SwitchMap$app$core$Alignment = new int[Alignment.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError and leaves its slot at 0 while the other slots are still filled.
        try {
            $SwitchMap$app$core$Alignment[Alignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$core$Alignment[Alignment.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$core$Alignment[Alignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
