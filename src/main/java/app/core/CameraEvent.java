package app.core;

/**
 * A camera's status as the camera-availability callback reports it (camera-pipe's
 * CameraStatusMonitor.CameraStatus, a sealed Kotlin class Java can't extend):
 * CameraPrioritiesChangedEvent and UnknownCameraStatus are two of its kinds.
 */
public abstract class CameraEvent {
}
