/*
 * A bitmap transform that returns the resource it was given. It first checks that the first-frame
 * bitmap and Glide's bitmap pool are non-null, then sets that same bitmap back as the first frame.
 * updateDigest adds nothing to the digest. All instances compare equal and share NoOpTransform's
 * hash code, which keeps equals and hashCode consistent.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;
import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class PassthroughBitmapTransform implements BitmapTransformer {
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Context context, Resource resourceHolder, int width, int height) {
        ResourceHolder drawableProvider = (ResourceHolder) resourceHolder.get();
        BitmapPool bitmapPool = Glide.get(context).d;
        Bitmap bitmap = drawableProvider.state.frameLoader.firstFrame;
        EmptyResults.checkNotNull(bitmap, "Bitmap must not be null");
        EmptyResults.checkNotNull(bitmapPool, "BitmapPool must not be null");
        drawableProvider.state.frameLoader.setFirstFrame(bitmap);
        return resourceHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PassthroughBitmapTransform) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return NoOpTransform.INSTANCE.hashCode();
    }
}
