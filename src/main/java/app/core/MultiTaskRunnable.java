package app.core;

import android.content.Context;
import android.os.Build;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Runs one of several tasks, selected by {@code kind}.
 */
public final class MultiTaskRunnable implements Runnable {
  /**
   * Kind 0 runs the payload Runnable at priority argument, kind 1 passes argument to an
   * IntCallback, kind 2 binds the camera for generation argument, and any other kind calls
   * switchTo.
   */
  public final int kind;
  public final Object payload;
  public final int argument;

  public MultiTaskRunnable(int priority, Runnable task) {
    this.kind = 0;
    this.argument = priority;
    payload = task;
  }

  public MultiTaskRunnable(int argument, int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        int i = argument;
        Runnable runnable = (Runnable) this.payload;
        // The priority is set on the current thread before the task runs and is not restored
        // afterwards.
        android.os.Process.setThreadPriority(i);
        runnable.run();
        break;
      case 2:
        final CameraFragment cameraFragment = (CameraFragment) payload;
        final int generation = argument;
        // A differing generation means a newer bind superseded this one. That case, or a null
        // provider, only logs and returns.
        if (generation == cameraFragment.bindGeneration && cameraFragment.cameraProvider != null) {
          cameraFragment.displayId = cameraFragment.getPreviewView().getDisplay().getDisplayId();
          int rotation = cameraFragment.getPreviewView().getDisplay().getRotation();
          LinkedHashSet filters = new LinkedHashSet<>();
          int lensFacing = cameraFragment.lensFacing;
          // A lensFacing of -1 fails checkState before any selector is built.
          CoreHelpers.checkState("The specified lens facing is invalid.", lensFacing != -1);
          filters.add(new LensFacingFilter(lensFacing));
          CameraSelectorSet camera = new CameraSelectorSet(filters);
          Context requireContext = cameraFragment.requireContext();
          CameraInitializer cameraInitializer = CameraCaptureHolder.INSTANCE.initializer;
          ListenableFuture initFuture;
          synchronized (cameraInitializer.lock) {
            // Below API 34 every context maps to device id 0.
            int deviceId = Build.VERSION.SDK_INT >= 34 ? ContextApi34.getDeviceId(requireContext) : 0;
            LinkedHashMap deviceStates = DeviceStates.BY_DEVICE_ID;
            DeviceState deviceState;
            // One DeviceState per device id, created on first use. The map lock is taken inside
            // the initializer lock, so keep that order.
            synchronized (deviceStates) {
              Integer key = deviceId;
              Object state = deviceStates.get(key);
              if (state == null) {
                state = new DeviceState();
                deviceStates.put(key, state);
              }
              deviceState = (DeviceState) state;
            }
            cameraInitializer.deviceState = deviceState;
            initFuture = (DelegatingFuture) cameraInitializer.initFuture;
            // The init chain is built only once. Later calls reuse the stored initFuture.
            if (initFuture == null) {
              CameraRuntime runtime = new CameraRuntime(requireContext, null);
              DelegatingFuture pending = DelegatingFuture.wrap((ListenableFuture) cameraInitializer.pendingFuture);
              DispatchFunction startFunction = new DispatchFunction(7, runtime);
              ChainedFuture started = CoreUtils.addListenerTo(pending, new AsyncStep(22, startFunction),
                      DirectExecutor2.getInstance());
              InitTask initTask = new InitTask(cameraInitializer, runtime, requireContext, 1);
              AsyncStep initStep = new AsyncStep(23, initTask);
              DelegatingFuture initialized = CoreUtils.addListenerTo(started, new TaskFunction(13, initStep),
                      DirectExecutor2.getInstance());
              cameraInitializer.initFuture = initialized;
              TaskFunction cleanup = new TaskFunction(26, cameraInitializer);
              initialized.runWhenDone(new FutureCallbackRunner(initialized, 0, cleanup), DirectExecutor2.getInstance());
              // The first caller continues with the nonCancelling wrapper, while initFuture keeps
              // the shared chain.
              initFuture = CoreUtils.nonCancelling(initialized);
            }
          }

          CompletionPrinter printer = new CompletionPrinter(2);
          ProviderMapper mapper = new ProviderMapper(printer);
          ChainedFuture providerFuture = CoreUtils.addListenerTo(initFuture, new TaskFunction(13, mapper),
                  DirectExecutor2.getInstance());
          // The bind task runs on the fragment context's main executor with the generation and
          // rotation captured here.
          providerFuture.runWhenDone(new CameraBindTask(cameraFragment, generation, providerFuture, rotation,
                  camera), ActivityOptionsBase.getMainExecutor(
                  cameraFragment.requireContext()));
        } else {
          ChannelRegistry.EMPTY_SLOT.log("bindCameraUseCases: view gone or bind superseded, skipping");
        }
        break;
      case 1:
        ((IntCallback) payload).call(argument);
        break;
      default:
        ((CoroutineSwitch) payload).switchTo(argument);
        break;
    }
  }
}
