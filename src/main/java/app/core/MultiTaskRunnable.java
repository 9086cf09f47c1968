/*
 * One Runnable type carrying an int argument and a payload whose meaning depends on kind. It can
 * run a task at a thread priority, bind camera use cases for a CameraFragment, pass the argument
 * to an IntCallback, or switch a CoroutineSwitch to it. The payload must be the type its kind
 * expects, or run fails on the cast.
 */
package app.core;


import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import dagger.hilt.internal.Preconditions;

/**
 * Runs one of several tasks, selected by {@code kind}.
 */
public final class MultiTaskRunnable implements Runnable {
  public final int kind;
  public final Object payload;
  public final int argument;

  /**
   * This constructor always produces kind 0.
   */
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
        // Sets the priority of the thread running this, and the priority stays in effect after the
        // task returns.
        android.os.Process.setThreadPriority(i);
        runnable.run();
        break;
      case 2:
        final CameraFragment cameraFragment = (CameraFragment) payload;
        final int generation = argument;
        // The generation check drops stale posts: if a newer bind began after this one was posted,
        // or the view is gone, nothing is bound.
        if (generation == cameraFragment.bindGeneration && cameraFragment.getView() != null) {
          cameraFragment.displayId = cameraFragment.getPreviewView().getDisplay().getDisplayId();
          int rotation = cameraFragment.getPreviewView().getDisplay().getRotation();
          int lensFacing = cameraFragment.lensFacing;
          // A lens facing of -1 fails this check and throws before any selector is built.
          Preconditions.checkState(lensFacing != -1, "The specified lens facing is invalid.");
          CameraSelector camera = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
          // CameraX's ProcessCameraProvider.getInstance, which the tree held inlined over its
          // copies of CameraX: one provider per device, initialised once.
          ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(cameraFragment.requireContext());
          // Binding continues in CameraBindTask on the main thread once the provider future
          // completes, with the generation passed along.
          providerFuture.addListener(new CameraBindTask(cameraFragment, generation, providerFuture, rotation,
                  camera), ContextCompat.getMainExecutor(
                  cameraFragment.requireContext()));
        } else {
          ChannelRegistry.EMPTY_SLOT.debug("bindCameraUseCases: view gone or bind superseded, skipping");
        }
        break;
      case 1:
        ((IntCallback) payload).accept(argument);
        break;
      default:
        ((CoroutineSwitch) payload).switchTo(argument);
        break;
    }
  }
}
