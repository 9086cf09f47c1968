package app.core;

/**
 * Supplies a {@link CameraXConfig}.
 */
public interface CameraXConfigProvider {
    /**
     * Returns the configuration to be used for CameraX initialization.
     */
    CameraXConfig getCameraXConfig();
}
