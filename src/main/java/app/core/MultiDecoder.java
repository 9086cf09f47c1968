/*
 * Serves three decoding routes behind one ImageDecoder2, chosen by kind. Kind 0 delegates to
 * another decoder and wraps its result with Resources. Kind 1 turns android.resource URIs into
 * drawables and then bitmaps. Any other kind decodes an InputStream through a downsampler. The
 * meaning of the loader and resources fields follows kind, and each branch casts them to the types
 * it needs.
 */
package app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Image decoder whose source (wrapped decoder, resource URI or input stream) is chosen by kind.
 */
public final class MultiDecoder implements ImageDecoder2 {
    /**
     * Selects the branch in canDecode and decode; every value other than 0 and 1 takes the stream
     * branch.
     */
    public final int kind;
    /**
     * Resources for kind 0, a BitmapPool for kind 1 and an ArrayPoolCache otherwise.
     */
    public final Object resources;
    /**
     * ImageDecoder2 for kind 0, DrawableDecoder for kind 1 and BitmapDownsampler otherwise; a pair
     * that does not fit kind fails with ClassCastException when the branch casts it.
     */
    public final Object loader;

    /**
     * Always yields kind 0.
     */
    public MultiDecoder(Resources resources, ImageDecoder2 loader) {
        this.kind = 0;
        this.resources = resources;
        this.loader = loader;
    }

    /**
     * The argument order is loader, kind, resources, unlike the other constructor.
     */
    public MultiDecoder(Object loader, int kind, Object resources) {
        this.kind = kind;
        this.loader = loader;
        this.resources = resources;
    }

    @Override
    public boolean canDecode(Object obj, Options options) throws IOException {

        switch (this.kind) {

            case 0:
                return ((ImageDecoder2) this.loader).canDecode(obj, options);
            case 1:
                // Only the URI scheme is checked; a resource that cannot be decoded shows up as
                // null from decode.
                return "android.resource".equals(((Uri) obj).getScheme());
            default:
                InputStream inputStream = (InputStream) obj;
                // Every stream is accepted here, so any rejection has to come from decode.
                return true;
        }
    }

    @Override
    public Resource decode(Object obj, int preferredColorFormat, int hardwareBufferFormat, Options options) throws IOException {

        boolean ownsStream;
        PassthroughStream passthrough;
        MemoryConstraints memoryConstraints;
        switch (this.kind) {
            case 0:
                Resource resource = ((ImageDecoder2) this.loader).decode(obj, preferredColorFormat, hardwareBufferFormat, options);
                // A null from the wrapped decoder passes through as null.
                if (resource != null) {
                    return new BitmapResource((Resources) this.resources, resource);
                }
                return null;
            case 1:
                Uri uri = (Uri) obj;
                Resource resource2 = ((DrawableDecoder) this.loader).decodeDrawable(uri, options);
                if (resource2 == null) {
                    return null;
                }
                // Converted by ImageUtils.drawableToBitmap using the pool and both requested
                // formats.
                return ImageUtils.drawableToBitmap((BitmapPool) this.resources, (Drawable) ((DrawableResource) resource2).get(), preferredColorFormat, hardwareBufferFormat);
            default:
                InputStream inputStream = (InputStream) obj;
                PooledBufferedStream bufferedStream;
                // An already buffered stream is used as is and left for its owner to release;
                // otherwise a new one is created here and released in finally.
                if (inputStream instanceof PooledBufferedStream) {
                    bufferedStream = (PooledBufferedStream) inputStream;
                    ownsStream = false;
                } else {
                    bufferedStream = new PooledBufferedStream(inputStream, (ArrayPoolCache) this.resources);
                    ownsStream = true;
                }
                ArrayDeque pool = PassthroughStream.pool;
                PassthroughStream pooled;
                // The pool is static and shared by every instance, and ArrayDeque is not
                // thread-safe, so both poll and offer synchronize on it.
                synchronized (pool) {
                    pooled = (PassthroughStream) pool.poll();
                }
                // An empty pool yields a fresh PassthroughStream.
                passthrough = pooled == null ? new PassthroughStream() : pooled;
                passthrough.wrapped = bufferedStream;
                memoryConstraints = new MemoryConstraints(passthrough);
                EventStoreHolder eventStore = new EventStoreHolder(bufferedStream, 10, passthrough);
                BitmapResource bitmapResource;
                try {
                    BitmapDownsampler downsampler = (BitmapDownsampler) this.loader;
                    bitmapResource = downsampler.decode(new Callback4(memoryConstraints, downsampler.parsers, downsampler.arrayPool), preferredColorFormat, hardwareBufferFormat, options, eventStore);
                } finally {
                    // Clearing the stream and exception before pooling keeps a reused instance
                    // from carrying this decode's state, and finally makes this happen even when
                    // decode throws.
                    passthrough.exception = null;
                    passthrough.wrapped = null;

                    synchronized (pool) {
                        pool.offer(passthrough);
                    }
                    if (ownsStream) {
                        bufferedStream.release();
                    }
                }
                return bitmapResource;
        }
    }
}
