/*
 * Singleton camera status for a state that is not known, printed as "UnknownCameraStatus".
 */
package app.core;

import androidx.camera.camera2.pipe.internal.CameraStatusMonitor;

public final class UnknownCameraStatus extends CameraStatusMonitor.CameraStatus {
    /**
     * Single shared instance; with no equals override, comparisons go by identity.
     */
    public static final UnknownCameraStatus INSTANCE = new UnknownCameraStatus();

    @Override
    public final String toString() {
        return "UnknownCameraStatus";
    }
}
