/*
 * Glide bitmap pool adapter whose put drops every bitmap it is given, so none is kept for reuse;
 * the int constructor argument is ignored.
 */
package app.core;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

public final class NoOpBitmapTarget extends BitmapPoolAdapter {
    @Override // com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
    public final void put(Bitmap bitmap) {
    }

    public NoOpBitmapTarget(int i) {
        super();
    }
}
