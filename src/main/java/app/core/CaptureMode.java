package app.core;

public enum CaptureMode {
    CAMERA_STREAM,
    SINGLE_BITMAP;

    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final EntryList entries = CoreUtils.enumValues(values());

    public static EntryList getEntries() {
        return entries;
    }
}
