/*
 * Contract for a camera capture session wrapper: it submits single or burst captures, sets
 * repeating single or burst requests, and reports its configuration, input surface and whether it
 * is closed or reprocessable. The submit methods take camera2 CaptureRequests and callbacks,
 * return an Integer, and may throw CameraAccessException. AutoCloseable lets callers release the
 * session with try-with-resources.
 */
package app.core;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.camera.camera2.pipe.compat.CameraDeviceWrapper;

import java.util.ArrayList;
import java.util.List;

public interface CameraSessionWrapper extends Transformer2, AutoCloseable {
   Integer captureBurst(ArrayList requests, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

   Integer captureSingle(CaptureRequest request, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

   CameraDeviceWrapper getConfiguration();

   Surface getInputSurface();

   boolean isClosed();

   boolean isReprocessable();

   boolean setBurstRequests(List requests);

   Integer setRepeatingBurst(ArrayList requests, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;

   Integer setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;
}
