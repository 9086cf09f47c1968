package app.core;

public final class CameraPrioritiesChangedEvent extends CameraEvent {
    /**
     * Carries no state, so one shared instance serves every notification.
     */
    public static final CameraPrioritiesChangedEvent INSTANCE = new CameraPrioritiesChangedEvent();

    @Override
    public final String toString() {
        return "CameraPrioritiesChanged";
    }
}
