/*
 * Case numbers are LIST 1, MAP 2, POLY_OBJ 3 and OBJ 4; any other constant's slot stays 0.
 */
package app.core;

import kotlinx.serialization.json.internal.WriteMode;

// Switch table mapping WriteMode constants to case numbers.
public abstract class KindSwitchMap {
    public static final int[] $SwitchMap$app$core$EncodingMode;

    static {
        // The array is sized from the constants present at runtime, so every ordinal is a valid
        // index. A constant missing at runtime only leaves its slot at 0, and class initialisation
        // does not fail.
        int[] iArr = new int[WriteMode.values().length];
        try {
            iArr[WriteMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WriteMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WriteMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[WriteMode.OBJ.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$core$EncodingMode = iArr;
    }
}
