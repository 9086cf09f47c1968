/*
 * Implements the camera-control operations by forwarding each one to an injected collaborator.
 * Capture configs, dismissal and enablement go to the session callbacks object, and torch changes
 * go to the torch requester. Request-option edits all follow one order: change the stored options
 * while holding state.lock, then start an update outside the lock and pass its future to
 * FutureSupport.track. Torch requests are refused with a failed future when the device lists AE
 * mode 6 and the low-light state is anything but -1.
 */
package app.core;

import androidx.camera.core.impl.Config;

import android.hardware.camera2.CameraCharacteristics;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

public final class Camera2TorchControl implements CameraInstance {
   public final CameraInfo2 characteristics;
   public final CoroutineOwner3 controller;
   public final TorchRequester requestBuilder;
   public final LowLightState lowLightState;
   public final ViewCallbacks camera2Session;
   public final CameraControlSession captureOptions;

   public Camera2TorchControl(CameraInfo2 characteristics, CameraDeviceHandle device, CoroutineOwner3 controller, CameraFocusController focusController, CaptureBody body, TorchRequester requestBuilder, LowLightState lowLightState, CameraConfig config, ViewCallbacks camera2Session, CameraControlSession captureOptions, CameraSettings settings, CameraDispatcher dispatcher, CameraScope scope) {
      this.characteristics = characteristics;
      this.controller = controller;
      this.requestBuilder = requestBuilder;
      this.lowLightState = lowLightState;
      this.camera2Session = camera2Session;
      this.captureOptions = captureOptions;
   }

   @Override
   public final void applyCaptureConfig(CaptureConfig config) {
      this.camera2Session.apply(config);
   }

   @Override
   public final void clearCaptureRequestOptions() {
      CameraControlSession session = this.captureOptions;
      RequestOptionsState state = session.cameraControl;
      // The builder is replaced under the same lock that the get and add methods hold, so they
      // never see a half-cleared bundle.
      synchronized (state.lock) {
         state.options = new OptionsBuilder(0);
      }
      // The update starts only after the lock is released, and its future is tracked under the
      // method's label.
      FutureSupport.track(Constants.asListenableFuture("clearCaptureRequestOptions", session.cameraControl.update(session.callback, true)));
   }

   @Override
   public final MergeableMap getCaptureRequestOptions() {
      RequestOptionsState state = this.captureOptions.cameraControl;
      OptionsSnapshot snapshot;
      // The current options are fed through an OptionCopier into a new builder, so the snapshot is
      // built from that builder rather than from state.options itself.
      synchronized (state.lock) {
         MergeableMap current = state.options.build();
         OptionsBuilder builder = new OptionsBuilder(2);
         current.addListener(new OptionCopier(builder, 1, current));
         snapshot = new OptionsSnapshot(11, OptionsHolder.from(builder.bundle));
      }
      return snapshot;
   }

   @Override
   public final void setScreenFlash(ScreenFlash flash) {
      this.controller.getClass();
   }

   @Override
   public final void dismiss() {
      this.camera2Session.onDismiss();
   }

   @Override
   public final void addCaptureRequestOptions(MergeableMap configuration) {
      CameraControlSession session = this.captureOptions;
      // The incoming configuration is copied into a fresh builder before the lock is taken, so
      // only the merge loop below holds state.lock.
      OptionsBuilder builder = new OptionsBuilder(2);
      configuration.addListener(new OptionCopier(builder, 1, configuration));
      MergeableMap mergeableConfig = OptionsHolder.from(builder.bundle);
      RequestOptionsState state = session.cameraControl;
      synchronized (state.lock) {
         // Keys are merged one at a time with ALWAYS_OVERRIDE priority, and stored options whose
         // keys are absent from the configuration are left as they were.
         for (Config.Option option : (Set<Config.Option>) mergeableConfig.keys()) {
            state.options.bundle.insertOption(option, Priority2.ALWAYS_OVERRIDE, mergeableConfig.getCurrent(option));
         }
      }
      FutureSupport.track(Constants.asListenableFuture("addCaptureRequestOptions", session.cameraControl.update(session.callback, true)));
   }

   @Override
   public final void setMode(int mode) {
      this.controller.setMode(mode, true);
      // Modes 0 and 1 enable the session callbacks, and any other mode, such as 2, disables them.
      boolean enabled = mode == 1 || mode == 0;
      this.camera2Session.setEnabled(enabled);
   }

   @Override
   public final ListenableFuture enableTorch(boolean enabled) {
      CameraMetadataView metadata = this.characteristics.metadata;
      // AE modes are read from the cached camera characteristics, and a null array skips the
      // low-light check entirely.
      int[] aeModes = (int[]) ((MetadataCache) metadata).get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
      // AE mode 6 is the low-light boost mode.
      if (aeModes != null && IntArrays.contains(aeModes, 6)) {
         Integer boostMode = (Integer) this.lowLightState.mode.getValue();
         // A null mode, or any value other than -1, blocks the torch request before the device is
         // touched.
         if (boostMode == null || boostMode.intValue() != -1) {
            Log2.isLoggable("CXCP");
            IllegalStateException error = new IllegalStateException("Torch can not be enabled/disable when low-light boost is on!");
            // The error is handed back inside a future instead of being thrown to the caller.
            return new ResolvedFuture(1, error);
         }
      }
      // setTorch's Deferred is bridged to a ListenableFuture, then transformed on an inline
      // executor with an ErrorThrower-based function, and the result is tracked.
      FutureChain chain = FutureChain.from(Constants.asListenableFuture("Deferred.asListenableFuture", TorchRequester.setTorch(this.requestBuilder, enabled, 6)));
      ErrorThrower thrower = new ErrorThrower();
      InlineExecutor executor = InlineExecutor.instance();
      return FutureSupport.track(FutureSupport.transform(chain, new FunctionAdapter(13, thrower), executor));
   }
}
