package app.core;

public final class UnknownCameraStatus extends CameraEvent {
    /**
     * Stateless singleton; use INSTANCE rather than new instances.
     */
    public static final UnknownCameraStatus INSTANCE = new UnknownCameraStatus();

    @Override
    public final String toString() {
        return "UnknownCameraStatus";
    }
}
