/*
 * Wraps an image pipe so that the pipe closes only after the caller has asked for it and no image
 * handed out is still counted as open. Each call to the delegate runs under one lock. The acquire
 * methods count each image they return and wrap it with a shared close listener. markClosed marks
 * the wrapper closed, flushes pending work and closes at once only when the count is zero.
 */
package app.core;

import android.view.Surface;

import java.util.concurrent.Executor;

public final class ReferenceCountedSurface implements ImageAnalysisPipe {
    public final ImageAnalysisPipe delegate;
    /**
     * Captured once at construction, so close releases this surface even if the delegate later
     * reports a different one.
     */
    public final Surface surface;
    public ImageCloseListener imageCloseListener;
    public final Object lock = new Object();
    /**
     * Raised by one for each non-null image returned by acquireLatestImage or acquireNextImage.
     */
    public int openCount = 0;
    public boolean closed = false;
    /**
     * One listener instance is attached to every wrapped image this class returns.
     */
    public final ActionTask2 onCloseListener = new ActionTask2(1, this);

    public ReferenceCountedSurface(ImageAnalysisPipe imageAnalysisPipe) {
        this.delegate = imageAnalysisPipe;
        this.surface = imageAnalysisPipe.getSurface();
    }

    @Override
    public final void setOnImageAvailableListener(CaptureStage captureStage, Executor executor) {
        synchronized (this.lock) {
            // The caller's listener is wrapped together with this instance before it reaches the
            // delegate.
            this.delegate.setOnImageAvailableListener(new ImageAvailableWrapper(this, 21, captureStage), executor);
        }
    }

    @Override
    public final void flushPending() {
        synchronized (this.lock) {
            this.delegate.flushPending();
        }
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // Releases the captured surface before it closes the delegate. A null surface is
            // skipped and the delegate is still closed.
            Surface surface = this.surface;
            if (surface != null) {
                surface.release();
            }
            this.delegate.close();
        }
    }

    @Override
    public final int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.delegate.getWidth();
        }
        return width;
    }

    public final void markClosed() {
        synchronized (this.lock) {
            this.closed = true;
            this.delegate.flushPending();
            // Example: with two images still open the count is 2, so the pipe stays open and only
            // closed is set. Calling close while holding the lock works because Java monitors are
            // reentrant.
            if (this.openCount == 0) {
                close();
            }
        }
    }

    @Override
    public final ImageInfo acquireLatestImage() {
        synchronized (this.lock) {
            ImageInfo acquireLatestImage = this.delegate.acquireLatestImage();
            ReleaseCallback wrappedImage = null;
            // When the delegate has no image, null is returned and the count does not change.
            if (acquireLatestImage != null) {
                this.openCount++;
                WrappedImage wrappedImage2 = new WrappedImage(acquireLatestImage);
                wrappedImage2.setOnCloseListener(this.onCloseListener);
                wrappedImage = wrappedImage2;
            }
            return wrappedImage;
        }
    }

    @Override
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.delegate.getSurface();
        }
        return surface;
    }

    @Override
    public final ImageInfo acquireNextImage() {
        synchronized (this.lock) {
            ImageInfo acquireNextImage = this.delegate.acquireNextImage();
            ReleaseCallback wrappedImage = null;
            // Uses the same counting and wrapping as acquireLatestImage.
            if (acquireNextImage != null) {
                this.openCount++;
                WrappedImage wrappedImage2 = new WrappedImage(acquireNextImage);
                wrappedImage2.setOnCloseListener(this.onCloseListener);
                wrappedImage = wrappedImage2;
            }
            return wrappedImage;
        }
    }

    @Override
    public final int getRotation() {
        int rotation;
        synchronized (this.lock) {
            rotation = this.delegate.getRotation();
        }
        return rotation;
    }

    @Override
    public final int getMaxImages() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = this.delegate.getMaxImages();
        }
        return maxImages;
    }

    @Override
    public final int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.delegate.getHeight();
        }
        return height;
    }
}
