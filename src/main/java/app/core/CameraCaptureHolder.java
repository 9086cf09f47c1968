/*
 * Holds one shared instance in DEFAULT, created when the class loads; the class declares no state
 * or behaviour of its own.
 */
package app.core;

/**
 * The shared camera provider instance that Checks' Function kind hands back whatever it is given
 * (the first commit's CameraFragment.cameraCapture and MultiTaskRunnable's CameraCaptureHolder.INSTANCE
 * are camera-lifecycle's ProcessCameraProvider, whose shared instance is private). Only the member
 * called: its one instance.
 */
public final class CameraCaptureHolder {
    public static final CameraCaptureHolder DEFAULT = new CameraCaptureHolder();
}
