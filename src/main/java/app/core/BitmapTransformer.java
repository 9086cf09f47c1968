/*
 * Declares a DigestSource that maps a Glide Resource to a new Resource for the given output width
 * and height.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;
import android.content.Context;

public interface BitmapTransformer extends DigestSource {
    Resource transform(Context context, Resource resource,
                               int outWidth, int outHeight);
}
