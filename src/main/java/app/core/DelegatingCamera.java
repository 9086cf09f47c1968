/*
 * Wraps another CameraHandle and forwards most calls to it unchanged. Three answers differ:
 * capture requests come from a CameraImpl built over the delegate's requests at construction, and
 * both the status source and the sensor characteristics are answered by the ConfiguredSource
 * passed in. The delegate's requests are read once, so getCaptureRequests keeps returning that
 * same wrapper.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public final class DelegatingCamera implements CameraHandle {
   public final CameraHandle delegate;
   /**
    * Returned by both getStatusSource and getSensorCharacteristics, so this one object answers for
    * status and sensor data instead of the delegate.
    */
   public final ConfiguredSource config;
   /**
    * Built once from the delegate's capture requests; getCaptureRequests hands back this wrapper,
    * never the delegate's own object.
    */
   public final CameraImpl requestWrapper;

   public DelegatingCamera(CameraHandle delegate, ConfiguredSource config) {
      this.delegate = delegate;
      this.config = config;
      CameraConfig settings = config.settings;
      CameraInstance requests = delegate.getCaptureRequests();
      // Settings are checked before the wrapper is built, so if the check throws, construction
      // fails with no wrapper made.
      settings.verifySessionProcessor();
      this.requestWrapper = new CameraImpl(requests);
   }

   @Override
   public StatusSource getStatusSource() {
      return this.config;
   }

   @Override
   public void setActiveMode(boolean enabled) {
      this.delegate.setActiveMode(enabled);
   }

   @Override
   public CameraConfig getCameraConfig() {
      return this.delegate.getCameraConfig();
   }

   @Override
   public CameraInstance getCaptureRequests() {
      return this.requestWrapper;
   }

   @Override
   public void onChangeActive(Change change) {
      this.delegate.onChangeActive(change);
   }

   @Override
   public CameraStateHolder getCameraState() {
      return this.delegate.getCameraState();
   }

   @Override
   public boolean isOpen() {
      return this.delegate.isOpen();
   }

   @Override
   public void setPrimary(boolean primary) {
      this.delegate.setPrimary(primary);
   }

   @Override
   public void setCameraConfig(CameraConfig cameraConfig) {
      // Only the delegate receives the new config; config and requestWrapper, set at construction,
      // stay as they were.
      this.delegate.setCameraConfig(cameraConfig);
   }

   @Override
   public boolean isFrontFacing() {
      return this.delegate.isFrontFacing();
   }

   @Override
   public void onChangeInactive(Change change) {
      this.delegate.onChangeInactive(change);
   }

   @Override
   public void onChangeUpdated(Change change) {
      this.delegate.onChangeUpdated(change);
   }

   @Override
   public ListenableFuture release() {
      return this.delegate.release();
   }

   @Override
   public void attachChanges(ArrayList changes) {
      this.delegate.attachChanges(changes);
   }

   @Override
   public void detachChanges(ArrayList changes) {
      this.delegate.detachChanges(changes);
   }

   @Override
   public void onChangeReset(Change change) {
      this.delegate.onChangeReset(change);
   }

   @Override
   public boolean hasTransform() {
      return this.delegate.hasTransform();
   }

   @Override
   public SensorCharacteristics getSensorCharacteristics() {
      return this.config;
   }
}
