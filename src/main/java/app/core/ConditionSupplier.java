/*
 * Lazily answers one of two camera yes/no checks as a Boolean, chosen by the kind given at
 * construction. Kind 0 asks FlashAvailabilityCheckerKt whether flash is available, and any other
 * kind asks the CameraMetadata companion whether the camera's hardware level is legacy.
 */
package app.core;

import androidx.camera.camera2.compat.workaround.FlashAvailabilityCheckerKt;
import androidx.camera.camera2.impl.CameraProperties;
import androidx.camera.camera2.pipe.CameraMetadata;

import kotlin.jvm.functions.Function0;

public final class ConditionSupplier implements Function0 {
    public final int kind;
    public final CameraProperties cameraInfo;

    public ConditionSupplier(CameraProperties cameraInfo2, int i) {
        this.kind = i;
        this.cameraInfo = cameraInfo2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(FlashAvailabilityCheckerKt.isFlashAvailable(this.cameraInfo, false));
            default:
                CameraMetadata.Companion cameraChecks = CameraMetadata.Companion;
                CameraProperties cameraInfo2 = this.cameraInfo;
                CameraMetadata cameraDevice2 = cameraInfo2.getMetadata();
                // getClass() on the companion acts only as a null check before the call.
                cameraChecks.getClass();
                return Boolean.valueOf(cameraChecks.isHardwareLevelLegacy(cameraDevice2));
        }
    }
}
