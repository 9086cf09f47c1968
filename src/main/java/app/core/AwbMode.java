/*
 * Wraps a camera2 auto-white-balance mode constant in a value object and exposes a fixed list of
 * eight such modes: off, auto, cloudy daylight, daylight, incandescent, fluorescent, shade and
 * twilight. Equality, hashing and toString depend only on the wrapped int, so any AwbMode built
 * from one of these constants equals the matching element of the list.
 */
package app.core;

import android.hardware.camera2.CameraMetadata;

import java.util.List;

public final class AwbMode {
    public static final List values = kotlin.collections.CollectionsKt.listOf(
        new AwbMode[]{new AwbMode(CameraMetadata.CONTROL_AWB_MODE_OFF),
                      new AwbMode(CameraMetadata.CONTROL_AWB_MODE_AUTO),
                      new AwbMode(CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT),
                      new AwbMode(CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT),
                      new AwbMode(CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT),
                      new AwbMode(CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT),
                      new AwbMode(CameraMetadata.CONTROL_AWB_MODE_SHADE),
                      new AwbMode(CameraMetadata.CONTROL_AWB_MODE_TWILIGHT)
    });

    public final int value;

    public AwbMode(int value) {
        this.value = value;
    }

//region Equality
    @Override
    public boolean equals(Object another) {
        if(another instanceof AwbMode) {
            return this.value == ((AwbMode) another).value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }
    //endregion

    @Override
    public String toString() {
        return "AwbMode(value=" + value + ")";
    }
}
