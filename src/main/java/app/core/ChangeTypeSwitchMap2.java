package app.core;

public abstract class ChangeTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$core$ChangeType;

    static {
        // The array is filled locally and assigned to the field only once every slot is set.
        int[] iArr = new int[ChangeType.values().length];
        try {
            iArr[ChangeType.ADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ChangeType.REMOVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ChangeType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$ChangeType = iArr;
    }
}
