/*
 * Three camera control modes; getEntries returns all of them in declaration order, as a list built
 * once from values().
 */
package app.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CameraControlMode {
    SESSION_CONFIG,

    DEFAULT,

    CAMERA2_CAMERA_CONTROL;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
