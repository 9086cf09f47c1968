/*
 * Bitmap transformation that tries to draw the resource's drawable into a bitmap from the pool at
 * the requested size, and reports a conversion failure when that cannot be done.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableToBitmapTransform implements BitmapTransformer {
    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = com.bumptech.glide.com3.else_(context)
                .d;
        Drawable drawable = (Drawable) resource.get();
        // A null result means the drawable could not be converted, which leads to the failure
        // report.
        BitmapResource drawableToBitmap = ImageUtils.drawableToBitmap(bitmapPool, drawable,
                outWidth, outHeight);
        if (drawableToBitmap != null) {
            drawableToBitmap.recycle();
            return resource;
        } else
            CrashlyticsEventTransformer.failConversion(drawable, " to a Bitmap", "Unable to convert ");
        return null;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other, and hashCode returns a constant taken from a shared
        // object, so the two stay consistent.
        return o instanceof DrawableToBitmapTransform;
    }

    @Override
    public int hashCode() {
        return NoOpTransform.INSTANCE.hashCode();
    }
}
