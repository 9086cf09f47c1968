/*
 * Builds a table indexed by CodeState ordinal so that a switch over CodeState can map each
 * constant to a case number. Only CLAIMED is set, to 1; every other entry stays 0.
 */
package app.core;

import com.valdanex.cashreader.code.remote.CodeState;

public abstract class CodeStateOrdinals {
    public static final int[] $SwitchMap$com$valdanex$cashreader$code$remote$CodeState;

    static {
        int[] ordinals = new int[CodeState.values().length];
        try {
            ordinals[CodeState.CLAIMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime: leave it unmapped
        }
        $SwitchMap$com$valdanex$cashreader$code$remote$CodeState = ordinals;
    }
}
