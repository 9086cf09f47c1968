package app.core;

public enum CameraControlMode {
    SESSION_CONFIG,

    DEFAULT,

    CAMERA2_CAMERA_CONTROL;

    /**
     * Returns the list built once from values(), in declaration order.
     */
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntryList $ENTRIES = EnumEntriesUtils.enumValues(values());

}
