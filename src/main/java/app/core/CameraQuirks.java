package app.core;

import androidx.camera.camera2.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.compat.quirk.ExtraSupportedOutputSizeQuirk;

public final class CameraQuirks {
    public final CameraDevice2 cameraConfig;
    public final ExcludedSupportedSizesQuirk excludedSupportedSizesQuirk;
    public final ExtraSupportedOutputSizeQuirk extraSupportedOutputSizeQuirk;

    public CameraQuirks(CameraDevice2 cameraConfig) {
        this.cameraConfig = cameraConfig;
        // Both quirks are read once at construction and held in final fields. The registry is not
        // consulted again.
        this.excludedSupportedSizesQuirk = (ExcludedSupportedSizesQuirk) CameraRegistry.getSharedInstance().getQuirk(ExcludedSupportedSizesQuirk.class);
        this.extraSupportedOutputSizeQuirk = (ExtraSupportedOutputSizeQuirk) CameraRegistry.getSharedInstance().getQuirk(ExtraSupportedOutputSizeQuirk.class);
    }
}
