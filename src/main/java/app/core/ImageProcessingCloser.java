/*
 * A ResultCallback whose release closes a stored ImageInfo and rethrows any failure as an
 * unchecked exception.
 */
package app.core;

import androidx.camera.core.ImageProcessingUtil;

public final class ImageProcessingCloser implements ResultCallback {
    public final int kind;
    public final ImageInfo closeable;

    /**
     * The second ImageInfo becomes closeable, and kind picks the branch that release takes.
     */
    public ImageProcessingCloser(ImageInfo imageInfo, ImageInfo imageInfo2, int i) {
        this.kind = i;
        this.closeable = imageInfo2;
    }

    @Override
    public final void release(ReleaseCallback releaseCallback) {
        // Any Throwable from close goes through sneakyThrow, so checked exceptions reach the
        // caller without a throws clause.
        try {
            // Both branches do the same thing: they read ImageProcessingUtil.else_ and close the
            // stored ImageInfo.
            switch (this.kind) {
                case 0: {
                    int ignored = ImageProcessingUtil.else_;
                    this.closeable.close();
                    return;
                }
                default: {
                    int ignored = ImageProcessingUtil.else_;
                    this.closeable.close();
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it, since close() may throw checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
