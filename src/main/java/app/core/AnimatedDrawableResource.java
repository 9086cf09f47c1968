/*
 * Wraps an AnimatedImageDrawable as a Glide Resource so the cache can hand it out as a Drawable,
 * estimate its memory size and recycle it.
 */
package app.core;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.engine.Resource;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

public final class AnimatedDrawableResource implements Resource {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
        this.drawable = animatedImageDrawable;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final void recycle() {
        // Recycling stops playback first and then drops the registered animation callbacks, so a
        // recycled drawable neither animates nor notifies listeners.
        this.drawable.stop();
        this.drawable.clearAnimationCallbacks();
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final int getSize() {
        int width = this.drawable.getIntrinsicWidth();
        int height = this.drawable.getIntrinsicHeight();
        // The estimate is 4 bytes per ARGB_8888 pixel, doubled; a 100 by 50 drawable reports 4 *
        // 100 * 50 * 2 = 40000 bytes.
        return Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * width * height * 2;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Object get() {
        return this.drawable;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Class getResourceClass() {
        return Drawable.class;
    }
}
