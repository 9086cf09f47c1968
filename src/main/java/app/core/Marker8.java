package app.core;

/**
 * The result of looking up the active camera that camera-pipe's device manager keeps
 * (PruningCamera2DeviceManager.RetrieveActiveCameraResult, package-private there):
 * CameraSelectionSuccess and CameraError are its two kinds. A marker: no caller reads a member
 * through it.
 */
public interface Marker8 {
}
