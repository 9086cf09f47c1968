package app.core;

import android.graphics.Bitmap;

/**
 * A callback which receives a [Bitmap] together with a [BitmapPool].
 */
public interface BitmapCallback {
    void onResume();

    /**
     * Each bitmap arrives together with the pool passed with it.
     */
    void onBitmap(Bitmap bitmap, BitmapPool amCache);
}
