/*
 * Camera status value holding one camera id. Its toString renders that id through
 * CameraIdsKt.describe instead of printing the raw string.
 */
package app.core;

import androidx.camera.camera2.pipe.internal.CameraStatusMonitor;

public final class CameraUnavailable extends CameraStatusMonitor.CameraStatus {

    public final String camera;

    public CameraUnavailable(String camera) {
        this.camera = camera;
    }

    @Override
    public final String toString() {
        String str = this.camera;
        return "CameraUnavailable(camera=" + CameraIdsKt.describe(str) + ")";
    }
}
