/*
 * Builds a table that maps each protobuf WireFormat.FieldType ordinal to a stable case number, so
 * code can switch on the number without depending on the enum's declaration order. The table is
 * filled once in the static initializer. The case numbers follow the alphabetical order of the
 * type names.
 */
package app.core;

import com.google.protobuf.WireFormat;

/**
 * Maps each WireFormat.FieldType ordinal to a fixed case number from 1 to 17. Ordinals not listed stay 0.
 */
public abstract class FieldTypeSwitchMap {
    /**
     * The table is sized from values().length at class load, so every ordinal of the enum loaded
     * at run time has a slot. Indexing with any constant's ordinal always stays in range.
     */
    public static final int[] $SwitchMap$app$core$FieldType = new int[WireFormat.FieldType.values().length];

    static {
        // Each assignment sits in its own try. A constant absent at run time then throws
        // NoSuchFieldError for that entry alone: its slot stays 0, and every later entry is still
        // filled.
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.ENUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.FIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.FLOAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.INT32.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.INT64.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.SFIXED32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.SFIXED64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.SINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.SINT64.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.STRING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.UINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$FieldType[WireFormat.FieldType.UINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
    }
}
