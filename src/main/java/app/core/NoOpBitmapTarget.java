package app.core;

import android.graphics.Bitmap;

public final class NoOpBitmapTarget extends WorkerHelper {
    /**
     * Does nothing with the bitmap: it is neither recycled nor stored.
     */
    @Override // app.core.WorkerHelper
    public final void release(Bitmap bitmap) {
    }

    public NoOpBitmapTarget(int i) {
        super(i);
    }
}
