/*
 * Lookup tables that turn enum ordinals into small case numbers for switches over WireJavaType and
 * WireFieldType.CollectionKind. Each array has one slot per constant of its enum, and unlisted
 * constants stay 0. BYTE_STRING, MESSAGE and STRING map to 1, 2 and 3, and MAP, VECTOR and SCALAR
 * map to 1, 2 and 3.
 */
package app.core;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$core$WireJavaType = new int[WireJavaType.values().length];
    public static final int[] $SwitchMap$app$core$WireFieldType$CollectionKind;

    static {
        // Each assignment sits in its own try. A constant that is missing at run time raises
        // NoSuchFieldError, which is ignored, so that slot stays 0 and the other slots are still
        // filled.
        try {
            $SwitchMap$app$core$WireJavaType[WireJavaType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$WireJavaType[WireJavaType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$WireJavaType[WireJavaType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$WireFieldType$CollectionKind = new int[WireFieldType.CollectionKind.values().length];
        try {
            $SwitchMap$app$core$WireFieldType$CollectionKind[WireFieldType.CollectionKind.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$WireFieldType$CollectionKind[WireFieldType.CollectionKind.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$WireFieldType$CollectionKind[WireFieldType.CollectionKind.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
