/*
 * Listens to the lifecycle of a resource and releases it according to its runtime type. Once the
 * release finishes, it counts down a shared latch so a waiting thread can proceed. Failure also
 * counts the latch down. Both failure and completion release the surface and its SurfaceTexture,
 * but only when the guard is signaled. The other callbacks do nothing beyond a null check.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.Surface;
import android.content.res.TypedArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ResourceReleaser2 implements ReleaseListener {
    public final CountDownLatch latch;
    public final CompletableSignal guard;
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public ResourceReleaser2(CountDownLatch latch, CompletableSignal guard, Surface surface, SurfaceTexture surfaceTexture) {
        this.latch = latch;
        this.guard = guard;
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onAcquire(CameraSessionWrapper downloadable) {
        downloadable.getClass();
    }

    @Override
    public void onAttach(CameraSessionWrapper downloadable) {
        downloadable.getClass();
    }

    @Override
    public void releaseResource(CameraSessionWrapper downloadable) {
        try {
            downloadable.getClass();
            // The order of checks matters: an object that is AutoCloseable is closed even if it is
            // also an ExecutorService.
            if (downloadable instanceof AutoCloseable) {
                ((AutoCloseable) downloadable).close();
            } else if (downloadable instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) downloadable;
                // The shared common ForkJoin pool is never shut down here.
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                // Waits in one-day slices until the service terminates. The first
                                // interrupt switches to shutdownNow, later interrupts are ignored,
                                // and the interrupt flag is restored after the loop.
                                terminated = service.awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    service.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (downloadable instanceof TypedArray) {
                ((TypedArray) downloadable).recycle();
            } else if (downloadable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) downloadable).release();
            } else if ((Object) downloadable instanceof MediaDrm) {
                ((MediaDrm) (Object) downloadable).release();
            } else {
                // For an unsupported type, the method returns before the latch countdown.
                Checks.throwIllegalArgument();
                return;
            }
            latch.countDown();
        } catch (Throwable throwable) {
            // Checked exceptions from close are rethrown unchanged without being declared, and the
            // latch is not counted down.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onFailure(CameraSessionWrapper downloadable) {
        downloadable.getClass();
        // The surface is released before its SurfaceTexture, and only once the guard has been
        // signaled.
        if (guard.isSignaled()) {
            surface.release();
            surfaceTexture.release();
        }
        // Failure counts the latch down whether or not the surfaces were released, so waiters are
        // not left blocked.
        latch.countDown();
    }

    @Override
    public void onComplete(CameraSessionWrapper downloadable) {
        downloadable.getClass();
        if (guard.isSignaled()) {
            surface.release();
            surfaceTexture.release();
        }
    }

    @Override
    public void onFinish(CameraSessionWrapper downloadable) {
        downloadable.getClass();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
