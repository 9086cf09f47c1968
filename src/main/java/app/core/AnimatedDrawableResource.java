package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

public final class AnimatedDrawableResource implements Callback11 {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
        this.drawable = animatedImageDrawable;
    }

    @Override // app.core.Callback11
    public final void recycle() {
        // Stops playback and drops the callbacks so the drawable no longer drives redraws after
        // recycling.
        this.drawable.stop();
        this.drawable.clearAnimationCallbacks();
    }

    @Override // app.core.Callback11
    public final int getSize() {
        int width = this.drawable.getIntrinsicWidth();
        int height = this.drawable.getIntrinsicHeight();
        // Estimate is width × height × bytes per ARGB_8888 pixel, doubled. For example, 100×100 at
        // 4 bytes gives 80,000.
        return ValidationUtils.getBytesPerPixel(Bitmap.Config.ARGB_8888) * width * height * 2;
    }

    @Override // app.core.Callback11
    public final Object get() {
        return this.drawable;
    }

    @Override // app.core.Callback11
    public final Class getResourceClass() {
        return Drawable.class;
    }
}
