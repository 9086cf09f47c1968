/*
 * Camera state carrying the opened device wrapper. Two states are equal exactly when their devices
 * are equal, and the hash is the device's hash.
 */
package app.core;

import androidx.camera.camera2.pipe.compat.CameraDeviceWrapper;

public final class CameraOpenState extends CameraState {
    public final CameraDeviceWrapper cameraDevice;
    public CameraOpenState(CameraDeviceWrapper cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CameraOpenState)) {
            return false;
        }
        CameraOpenState cameraOpenState = (CameraOpenState) object;
        return cameraDevice.equals(cameraOpenState.cameraDevice);
    }

    @Override
    public final int hashCode() {
        return cameraDevice.hashCode();
    }

    public final String toString() {
        return "CameraStateOpen(cameraDevice=" + cameraDevice + ")";
    }
}
