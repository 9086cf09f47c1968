/*
 * Keeps a loaded bitmap and posts itself to a Handler as message 1 at deliverAtTime, which
 * Handler.sendMessageAtTime reads on the uptimeMillis clock.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class BitmapTarget extends SizedDrawableTarget {
    public Bitmap bitmap;
    public final Handler handler;
    public final int token;
    public final long deliverAtTime;

    public BitmapTarget(Handler handler, int token, long deliverAtTime) {
        this.handler = handler;
        this.token = token;
        this.deliverAtTime = deliverAtTime;
    }

    /**
     * A failed load only clears the bitmap and sends no message, so the handler is never told
     * about the failure.
     */
    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.bitmap = null;
    }

    @Override
    public final void onResourceReady(Object resource) {
        this.bitmap = (Bitmap)resource;
        Handler handler = this.handler;
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.deliverAtTime);
    }
}
