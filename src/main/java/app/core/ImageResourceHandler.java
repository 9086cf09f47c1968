/*
 * Decoder whose kind, fixed at construction, chooses how a source object is wrapped: 0 treats it
 * as a File, 1 as a Bitmap, and any other value as a Drawable.
 */
package app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ImageResourceHandler implements ImageDecoder2 {
    public final int kind;

    public ImageResourceHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean canDecode(Object source, Options options) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        // Each cast follows the kind, so a source of another type throws ClassCastException here.
        switch (this.kind) {
            case 0:
                return new DataResource((File) source);
            case 1:
                return new DataResource((Bitmap) source);
            default:
                Drawable drawable = (Drawable) source;
                // A null drawable yields no resource instead of a wrapper around null; the File
                // and Bitmap branches wrap whatever they are given.
                if (drawable == null) {
                    return null;
                }
                return new DrawableResource(drawable, 1);
        }
    }
}
