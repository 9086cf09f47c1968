/*
 * Abstract Glide lifecycle listener whose subclasses must handle a loaded resource or an error
 * drawable. Placeholder handling is optional, and the start, stop and destroy callbacks do
 * nothing.
 */
package app.core;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import android.graphics.drawable.Drawable;

public abstract class SizedDrawableTarget implements LifecycleListener {
    public ServiceLifecycle request;

    public SizedDrawableTarget() {
        // Both sizes are Integer.MIN_VALUE, the value Glide's Target uses for original size. If
        // Util rejected them, requireArgument would receive the message, and throw null would stop
        // construction.
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            ErrorThrower.requireArgument("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
            throw null;
        }
    }

    public void onLoadStarted(Drawable placeholder) {
    }

    public abstract void onLoadFailed(Drawable errorDrawable);

    public abstract void onResourceReady(Object resource);

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }
}
