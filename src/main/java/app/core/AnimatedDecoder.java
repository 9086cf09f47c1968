/*
 * Decodes an ImageDecoder source into an animated drawable resource, and also holds a frame list
 * and an ArrayPoolCache given at construction. The static decoder passes the requested width,
 * height and options to an ImageHeaderListener, which ImageDecoder calls with the header before
 * decoding. It wraps the result only when it is an AnimatedImageDrawable.
 */
package app.core;

import com.bumptech.glide.load.Options;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.util.ArrayList;

public final class AnimatedDecoder {
    public final ArrayList frames;
    public final ArrayPoolCache metadata;

    public AnimatedDecoder(ArrayList frames, ArrayPoolCache metadata) {
        this.frames = frames;
        this.metadata = metadata;
    }

    public static AnimatedDrawableResource decodeAnimated(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        ImageDecoder.OnHeaderDecodedListener listener = new ImageHeaderListener(width, height, options);
        Drawable drawable = ImageDecoder.decodeDrawable(source, listener);
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
        }
        FactoryAdapter.throwIO(drawable, "Received unexpected drawable type for animated image, failing: ");
        return null;
    }
}
