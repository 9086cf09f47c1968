package app.core;

import android.content.Context;
import android.hardware.camera2.CameraManager;

/**
 * Holds the [CameraManager] obtained from a context.
 */
public final class CameraManagerHolder {
    public final CameraManager cameraManager;

    public CameraManagerHolder(Context context) {
        // May be null, since getSystemService returns null for an unsupported service class.
        this.cameraManager = context.getSystemService(CameraManager.class);
    }
}
