/*
 * Bundles a camera's metadata with the two output-size quirks that apply to the current device,
 * looked up once when the object is built.
 */
package app.core;

import androidx.camera.camera2.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.compat.quirk.ExtraSupportedOutputSizeQuirk;

public final class CameraQuirks {
    public final androidx.camera.camera2.pipe.CameraMetadata cameraConfig;
    public final ExcludedSupportedSizesQuirk excludedSupportedSizesQuirk;
    public final ExtraSupportedOutputSizeQuirk extraSupportedOutputSizeQuirk;

    public CameraQuirks(androidx.camera.camera2.pipe.CameraMetadata cameraConfig) {
        this.cameraConfig = cameraConfig;
        // Both lookups ignore cameraConfig, so the two quirk fields depend only on the device and
        // not on which camera this object describes.
        this.excludedSupportedSizesQuirk = (ExcludedSupportedSizesQuirk) androidx.camera.camera2.compat.quirk.DeviceQuirks.INSTANCE.get(ExcludedSupportedSizesQuirk.class);
        this.extraSupportedOutputSizeQuirk = (ExtraSupportedOutputSizeQuirk) androidx.camera.camera2.compat.quirk.DeviceQuirks.INSTANCE.get(ExtraSupportedOutputSizeQuirk.class);
    }
}
