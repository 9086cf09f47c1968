package app.core;

import androidx.camera.core.CameraXConfig;

/**
 * Supplies a {@link CameraXConfig}.
 */
public interface CameraXConfigProvider {
    /**
     * Returns the configuration to be used for CameraX initialization.
     */
    CameraXConfig getCameraXConfig();
}
