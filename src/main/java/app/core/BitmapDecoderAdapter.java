/*
 * Routes decoding through one ImageDecoder2 contract in one of three ways, chosen by the kind set
 * at construction. Kind 0 decodes a ByteBuffer and kind 1 decodes a ParcelFileDescriptor, both
 * through an ImageDownsampler held in source. Any other kind takes the first frame of a
 * GifFrameSource and wraps it with a BitmapCache held in source. Kind and source type must agree,
 * or the casts in decode throw ClassCastException.
 */
package app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BitmapDecoderAdapter implements ImageDecoder2 {
    /**
     * 0 selects the ByteBuffer path, 1 the file descriptor path, and every other value the frame
     * source path.
     */
    public final int kind;
    public final Object source;

    public BitmapDecoderAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean canDecode(Object data, Options fileMetadata) {
        // For kinds other than 1 the cast is the only check, so input of the wrong type throws
        // ClassCastException and anything else is accepted.
        switch (this.kind) {
            case 0: {
                final ByteBuffer byteBuffer = (ByteBuffer) data;
                break;
            }
            case 1: {
                final ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) data;
                // A 600 MiB descriptor is refused on the matched manufacturers, while elsewhere it
                // passes unless the fingerprint check fails.
                final String manufacturer = Build.MANUFACTURER;
                // Descriptors over 512 MiB are refused on some manufacturers; everything is refused under Robolectric
                return (!"".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer)
                        || parcelFileDescriptor.getStatSize() <= 536870912L) && !"robolectric".equals(Build.FINGERPRINT);
            }
            default: {
                final GifFrameSource frameSource = (GifFrameSource) data;
                break;
            }
        }
        return true;
    }

    @Override
    public final Resource decode(Object data, final int n, final int n2, final Options fileMetadata) throws IOException {
        final int kind = this.kind;
        final Object source = this.source;
        switch (kind) {
            case 0: {
                final ByteBuffer byteBuffer = (ByteBuffer) data;
                final ImageDownsampler downsampler = (ImageDownsampler) source;
                // Both downsampler paths wrap the input in a Callback4 that carries the
                // downsampler's own pool and decode format, and forward n and n2 unchanged with
                // the default strategy.
                return downsampler.decode(new Callback4(byteBuffer, downsampler.bitmapPool, downsampler.decodeFormat, 19), n, n2, fileMetadata, ImageDownsampler.DEFAULT_STRATEGY);
            }
            case 1: {
                final ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) data;
                final ImageDownsampler downsampler = (ImageDownsampler) source;
                return downsampler.decode(new Callback4(parcelFileDescriptor, downsampler.bitmapPool, downsampler.decodeFormat), n, n2, fileMetadata, ImageDownsampler.DEFAULT_STRATEGY);
            }
            default: {
                final Bitmap firstFrame = ((GifFrameSource) data).getFirstFrame();
                final BitmapCache bitmapPool = (BitmapCache) source;
                // A frame source with no first frame yields null rather than an error, so callers
                // must handle a null resource.
                return firstFrame == null ? null : new PooledBitmap(firstFrame, bitmapPool);
            }
        }
    }
}
