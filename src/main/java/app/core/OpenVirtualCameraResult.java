package app.core;

/**
 * The result of opening a virtual camera in camera-pipe's device manager
 * (PruningCamera2DeviceManager.OpenVirtualCameraResult, package-private there): CameraSuccess and
 * CameraErrorState are its two kinds. The copies name it CameraError, which the tree already
 * declares as the error of the active-camera lookup (Marker8). A marker: no caller reads a member
 * through it.
 */
public interface OpenVirtualCameraResult {
}
