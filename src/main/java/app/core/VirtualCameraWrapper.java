/*
 * Exposes a delegate camera through CameraConfig2 while routing changes to a separate ChangeSet
 * processor. Camera info and capture control are wrapped once at construction, camera state is
 * read from the delegate on each call, and each submit method runs StringDecoder.checkThread
 * before forwarding its Change to the matching processor method. Future, capture stage and preview
 * size operations throw UnsupportedOperationException, and the torch is always reported off.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public final class VirtualCameraWrapper implements CameraConfig2 {
   public final CameraInfoWrapper cameraInfo;
   public final CameraControlWrapper cameraControl;
   public final CameraConfig2 delegate;
   public final ChangeSet processor;

   public VirtualCameraWrapper(CameraConfig2 delegate, ChangeSet processor, VirtualCameraSpec spec) {
      this.delegate = delegate;
      this.processor = processor;
      // The delegate's info and control are fetched only here, so later getters return these same
      // wrapper objects.
      this.cameraInfo = new CameraInfoWrapper(delegate.getCameraInfo());
      this.cameraControl = new CameraControlWrapper(delegate.getCaptureControl());
   }

   @Override
   public final CameraInstance getCameraInfo() {
      return this.cameraInfo;
   }

   @Override
   public final CameraState getCameraState() {
      return this.delegate.getCameraState();
   }

   @Override
   public final SensorCharacteristics getCaptureControl() {
      return this.cameraControl;
   }

   @Override
   public final ListenableFuture getCaptureFuture() {
      throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
   }

   @Override
   public final boolean isTorchOn() {
      return false;
   }

   @Override
   public final void setCaptureStages(ArrayList list) {
      throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
   }

   @Override
   public final void setPreviewSizes(ArrayList list) {
      throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
   }

   @Override
   public final void submitCapture(Change change) {
      // The processor is reached only if checkThread returns normally.
      StringDecoder.checkThread();
      this.processor.submitCapture(change);
   }

   @Override
   public final void submitConfig(Change change) {
      StringDecoder.checkThread();
      this.processor.submitConfig(change);
   }

   @Override
   public final void submitSession(Change change) {
      StringDecoder.checkThread();
      this.processor.submitSession(change);
   }

   @Override
   public final void submitUpdate(Change change) {
      StringDecoder.checkThread();
      this.processor.submitUpdate(change);
   }
}
