/*
 * Contract for pooling bitmaps: obtain or peek one by dimensions, release it, clear the pool, or
 * trim it to a budget.
 */
package app.core;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clear();

    Bitmap obtain(int width, int height, Bitmap.Config config);

    Bitmap peek(int width, int height);

    void release(Bitmap bitmap);

    void trim(int budget);
}
