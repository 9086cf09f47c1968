package app.core;

import android.content.Context;

public interface BitmapTransformer extends DigestSource {
    /**
     * Returns a resource transformed for the outWidth by outHeight target.
     */
    Callback11 transform(Context context, Callback11 resource,
                               int outWidth, int outHeight);
}
