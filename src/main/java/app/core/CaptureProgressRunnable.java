/*
 * Holds a camera capture session, request and partial result so that a capture-progress
 * notification can be delivered later, whenever this Runnable is executed. The owning
 * CaptureCallbackContainer supplies the callback, and all values are fixed at construction.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter.CaptureCallbackContainer;

public final class CaptureProgressRunnable implements Runnable {
   public final int kind;
   public final CaptureCallbackContainer owner;
   public final CameraCaptureSession session;
   public final CaptureRequest request;
   public final CaptureResult result;

   public CaptureProgressRunnable(CaptureCallbackContainer owner, CameraCaptureSession session, CaptureRequest request, CaptureResult result, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.session = session;
      this.request = request;
      this.result = result;
   }

   // Forwards the capture progress to the owner's callback.
   @Override
   public final void run() {
      int kind = this.kind;
      CaptureResult result = this.result;
      CaptureRequest request = this.request;
      CameraCaptureSession session = this.session;
      CaptureCallbackContainer owner = this.owner;
      // Every kind value, 0 or any other, leads to the same onCaptureProgressed call with the same
      // three arguments.
      switch (kind) {
         case 0:
            // The callback is looked up from owner when run executes, not when this object is
            // built.
            owner.getCaptureCallback().onCaptureProgressed(session, request, result);
            return;
         default:
            owner.getCaptureCallback().onCaptureProgressed(session, request, result);
            return;
      }
   }
}
