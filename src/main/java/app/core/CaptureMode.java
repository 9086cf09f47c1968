/*
 * Two capture sources, a camera stream or a single bitmap, with a cached Kotlin entries list.
 */
package app.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CaptureMode {
    CAMERA_STREAM,
    SINGLE_BITMAP;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
