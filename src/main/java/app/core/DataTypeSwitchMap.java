/*
 * Builds a table from each TensorFlow Lite DataType ordinal to a case number from 1 to 8 for
 * switch statements; types not listed keep 0. Each entry is set in its own try, so an enum
 * constant missing at run time leaves just that slot at 0 instead of failing class initialization.
 */
package app.core;

import org.tensorflow.lite.DataType;

public abstract class DataTypeSwitchMap {
    // Maps DataType ordinals to switch case indices.
    public static final int[] $SwitchMap$app$core$DataType = new int[DataType.values().length];

    static {
        try {
            $SwitchMap$app$core$DataType[DataType.FLOAT32.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$DataType[DataType.INT32.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$DataType[DataType.INT16.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$DataType[DataType.INT8.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$DataType[DataType.UINT8.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$DataType[DataType.INT64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$DataType[DataType.BOOL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$DataType[DataType.STRING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
