/*
 * Runs a dedicated "CameraX-GL Thread" looper, and all renderer setup, surface provision and
 * teardown are posted to it through executeSafely. The constructor blocks until its setup task
 * finishes and releases itself if that fails. When either of two input SurfaceTextures signals a
 * frame, both are updated and the frame is drawn into each registered output surface of the
 * matching format. Teardown happens in two steps. release marks the processor closed and posts a
 * task, and releaseIfIdle frees outputs, the renderer and the thread once released2 is set and no
 * frames are pending.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {

  public final Handler handler;
  public final HandlerThread handlerThread;
  public final HandlerExecutor executor;
  public final AtomicBoolean released;
  public final DualGlRenderer renderer;
  public final LinkedHashMap surfaceMap;
  /**
   * pendingFrames is checked together with released2 by releaseIfIdle, which tears down only when
   * released2 is true and this count is zero.
   */
  public int pendingFrames;
  public boolean released2;
  public SurfaceTexture surfaceA;
  public SurfaceTexture surfaceB;

  public DualSurfaceProcessor(DynamicRangeKey dynamicRange, FlexHolder firstHolder, FlexHolder secondHolder) {
    this.surfaceMap = new LinkedHashMap();
    this.pendingFrames = 0;
    this.released2 = false;
    // Starts false; release flips it once, and both onFrameAvailable and provideSurface check it.
    final AtomicBoolean released = new AtomicBoolean(false);
    this.released = released;
    this.handlerThread = new HandlerThread("CameraX-GL Thread");
    handlerThread.start();
    Handler handler = new Handler(handlerThread.getLooper());
    this.handler = handler;
    this.executor = new HandlerExecutor(handler);
    this.renderer = new DualGlRenderer(firstHolder, secondHolder);
    try {
      // Builds a future by hand: the completer gets a cancellation future and is linked both ways
      // to the ManagedFuture, and the completer is then handed to the posted setup task.
      final FutureCompleter completer = new FutureCompleter();
      completer.cancellationFuture = new CancellationFuture();
      final ManagedFuture future = new ManagedFuture(completer);
      completer.future = future;
      completer.tag = StringFormatter.class;
      try {
        this.executeSafely(new com.appsflyer.internal.COM8(this, dynamicRange, completer),
            new com.appsflyer.internal.cOM4(4));
        completer.tag = "Init GlRenderer";
      } catch (final Exception ex) {
        // If posting the task throws, the future is failed here, so the get below reports that
        // error instead of waiting.
        future.setException(ex);
      }
      try {
        // Blocks the constructing thread until the future completes, which happens through the
        // completer handed to the task on the GL thread.
        future.get();
      } catch (final ExecutionException | InterruptedException ex) {
        Throwable cause = ex;
        // Unwraps ExecutionException to its cause. A RuntimeException cause is rethrown as it is;
        // anything else, including an interruption, is wrapped in an IllegalStateException.
        if (cause instanceof ExecutionException) {
          cause = cause.getCause();
        }
        if (cause instanceof RuntimeException) {
          throw (RuntimeException) cause;
        }
        throw new IllegalStateException("Failed to create DefaultSurfaceProcessor", cause);
      }
    } catch (final RuntimeException ex) {
      // Every RuntimeException leaving the constructor, including the ones rethrown above, first
      // triggers release, so a half-built processor still posts its teardown.
      this.release();
      throw ex;
    }
  }

  /**
   * Wraps task together with onRejected and hands the wrapper to the handler executor. If the
   * executor refuses it, the failure is logged and onRejected runs on the calling thread instead.
   */
  public final void executeSafely(
      final Runnable task,
      final Runnable onRejected) {
    try {
      this.executor.execute(new com.appsflyer.internal.cOm9(this, onRejected, task, 13));
    } catch (final RejectedExecutionException ex) {
      DebugFlags.e("DualSurfaceProcessor");
      onRejected.run();
    }
  }

  public final void release() {
    // getAndSet makes release idempotent: only the first call posts the teardown task.
    if (released.getAndSet(true)) {
      return;
    }
    this.executeSafely(new com.appsflyer.cOm1(19, this), new com.appsflyer.internal.cOM4(4));
  }

  public final void provideSurface(final SurfaceRequestHandle surfaceRequest) {
    // After release, a request is cancelled at once on the caller's thread and nothing is posted.
    if (released.get()) {
      surfaceRequest.cancelRequest();
      return;
    }
    this.executeSafely(new TaskRunner(this, 26, surfaceRequest), new SwitchRunnable(surfaceRequest, 0));
  }

  public final void releaseIfIdle() {
    // Runs only when released2 is true and pendingFrames is zero; otherwise it returns and does
    // nothing.
    if (!released2 || pendingFrames != 0) return;

    for (OutputSurface input : (Set<OutputSurface>) surfaceMap.keySet()) {
      input.close();
    }
    surfaceMap.clear();

    DualGlRenderer r = renderer;
    // getAndSet(false) lets the renderer's internal release run at most once. The thread check
    // against the renderer's GL thread comes first.
    if (r.initialized.getAndSet(false)) {
      GlUtils.checkGlThread(r.glThread);
      r.releaseInternal();
    }
    r.frontTextureIndex = -1;
    r.backTextureIndex = -1;
    // Quitting the looper ends the GL thread that everything above depends on, so this must be the
    // final step.
    handlerThread.quit();
  }

  @Override
  public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    if (released.get()) return;

    // surfaceB is passed as the front texture and surfaceA as the back texture, in that order, to
    // renderFrame. The method returns until both exist.
    SurfaceTexture front = surfaceB;
    SurfaceTexture back = surfaceA;
    if (front == null || back == null) return;

    // Both textures are updated before any drawing, so every output in the loop sees the latest
    // image from each texture.
    front.updateTexImage();
    back.updateTexImage();

    for (Map.Entry entry : (Set<Map.Entry>) surfaceMap.entrySet()) {
      Surface surface = (Surface) entry.getValue();
      OutputSurface info = (OutputSurface) entry.getKey();

      // Only outputs whose format equals 34 are drawn; all other formats are skipped.
      if (info.format == 34) {
        try {
          // The timestamp comes from the texture that fired the callback, not from front or back
          // specifically.
          renderer.renderFrame(surfaceTexture.getTimestamp(), surface, info, surfaceB, surfaceA);
        } catch (RuntimeException exception) {
          // A failure on one output is logged and the loop moves on to the remaining outputs.
          DebugFlags.e("DualSurfaceProcessor");
        }
      }
    }
  }
}
