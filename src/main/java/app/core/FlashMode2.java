/*
 * Four flash modes plus a factory that combines two integer codes. A 1 in either argument gives
 * OFF; otherwise first == 2 gives PREVIEW, second == 2 gives ON, and anything else gives
 * UNSPECIFIED. For example, (2, 1) gives OFF and (2, 2) gives PREVIEW.
 */
package app.core;

import androidx.camera.core.impl.stabilization.VideoStabilization;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FlashMode2 {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(FlashMode2.values());
    public static final VideoStabilization.Companion Companion = VideoStabilization.Companion;

    public static final FlashMode2 from$camera_core(int first, int second) {
        if (first != 1 && second != 1) {
            if (first == 2) {
                return PREVIEW;
            }
            if (second == 2) {
                return ON;
            }
            return UNSPECIFIED;
        }
        return OFF;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
