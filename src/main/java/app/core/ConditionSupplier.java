package app.core;

import kotlin.jvm.functions.Function0;

public final class ConditionSupplier implements Function0 {
    public final int kind;
    public final CameraInfo2 cameraInfo;

    public ConditionSupplier(CameraInfo2 cameraInfo2, int i) {
        this.kind = i;
        this.cameraInfo = cameraInfo2;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reports whether the camera info is supported; any other kind reports whether the
        // camera info's device passes the validity check.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(Constants.isSupported(this.cameraInfo));
            default:
                CameraChecks cameraChecks = CameraDevice2.INSTANCE;
                CameraInfo2 cameraInfo2 = this.cameraInfo;
                CameraDevice2 cameraDevice2 = cameraInfo2.device;
                cameraChecks.getClass();
                return Boolean.valueOf(CameraChecks.isDeviceValid(cameraDevice2));
        }
    }
}
