package app.core;

public final class DefaultStyle extends CameraState {
    /**
     * Shared instance; this class adds nothing to CameraState.
     */
    public static final DefaultStyle INSTANCE = new DefaultStyle();
}
