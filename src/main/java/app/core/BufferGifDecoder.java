/*
 * Decodes a GIF held in a ByteBuffer into a DrawableResource that carries one decoded frame
 * together with the GifDecoder that produced it. canDecode accepts the buffer only when the
 * DISABLE_ANIMATION option is false and the header parsers report GIF. decode takes a
 * GifDecodeState from the static pool, or makes a new one, under the pool's lock. It points that
 * state at a read-only little-endian view of the buffer, passes it to decodeInternal, and returns
 * it to the pool in a finally block. decodeInternal parses the header, chooses the bitmap config
 * and sample size, builds the GifDecoder and wraps the frame it reads.
 */
package app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

public final class BufferGifDecoder implements ImageDecoder2 {
    /**
     * The constructor always assigns this single pool, so every decoder instance shares one set of
     * GifDecodeState objects and must synchronize on it.
     */
    public static final ParserPool DEFAULT_POOL = new ParserPool(0);
    private static final String TAG = "BufferGifDecoder";
    public final Context appContext;
    /**
     * Passed to BoundsChecker.getImageType, which decides from the buffer's header whether the
     * data is a GIF.
     */
    public final ArrayList parsers;
    public final CounterSet gifDecoderFactory;
    public final ParserPool pool;

    public BufferGifDecoder(Context context, ArrayList arrayList, BitmapPool bitmapPool, ArrayPoolCache arrayPoolCache) {
        super();
        Context applicationContext = context.getApplicationContext();
        ParserPool gifDecodeFactory = DEFAULT_POOL;
        this.appContext = applicationContext;
        this.parsers = arrayList;
        // A single factory, built once from the bitmap pool and array pool, is handed to every
        // GifDecoder this instance creates.
        this.gifDecoderFactory = new CounterSet(9, bitmapPool, arrayPoolCache, false);
        this.pool = gifDecodeFactory;
    }

    @Override
    public final boolean canDecode(Object obj, Options fileMetadata) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // When animation is disabled, canDecode returns false without reading the buffer at all.
        if (!((Boolean) fileMetadata.get(DecodeOption.DISABLE_ANIMATION)).booleanValue()) {
            ImageHeaderParser$ImageType imageType = BoundsChecker.getImageType(parsers, byteBuffer);
            if (imageType == ImageHeaderParser$ImageType.GIF) {
                return true;
            }
        }
        return false;
    }

    public final DrawableResource decodeInternal(ByteBuffer byteBuffer, int targetWidth, int targetHeight, GifDecodeState gifDecodeState, Options fileMetadata) {
        int logTime = NumericConstants.defaultFlag;
        DrawableResource result = null;
        SystemClock.elapsedRealtimeNanos();
        try {
            GifHeader header = gifDecodeState.parseHeader();
            // A header with no frames or a nonzero status ends the decode with a null result
            // rather than an exception.
            if (header.frameCount <= 0 || header.status != 0) {
                if (Log.isLoggable(TAG, 2)) {
                    SystemClock.elapsedRealtimeNanos();
                }
                return result;
            }
            Object option = fileMetadata.get(DecodeOption.DECODE_FORMAT);
            Object config = Bitmap.Config.ARGB_8888;
            // Bitmaps are ARGB_8888 unless the options ask for PREFER_RGB_565.
            if (option == DecodeFormat.PREFER_RGB_565) {
                config = Bitmap.Config.RGB_565;
            }
            // Sample size is the largest power of two not above the downscale ratio
            int min = Math.min(header.height / targetHeight, header.width / targetWidth);
            // For a 400x300 GIF with a 100x100 target, min(3, 4) is 3 and highestOneBit gives a
            // sample of 2. An image smaller than the target yields 0, which becomes 1. A zero
            // target width or height makes the integer division throw ArithmeticException.
            int max = Math.max(1, min == 0 ? 0 : Integer.highestOneBit(min));
            CounterSet factory = gifDecoderFactory;
            GifDecoder gifDecoder = new GifDecoder(factory, header, byteBuffer, max);
            gifDecoder.setDefaultConfig((Bitmap.Config) config);
            // Advances frameIndex by one, wrapping modulo frameCount, before the frame is read.
            // frameCount is known to be above zero from the check above, so the modulo cannot
            // divide by zero.
            gifDecoder.frameIndex = (gifDecoder.frameIndex + 1) % gifDecoder.header.frameCount;
            Bitmap nextFrame = gifDecoder.getNextFrame();
            if (nextFrame == null) {
                if (Log.isLoggable(TAG, 2)) {
                    SystemClock.elapsedRealtimeNanos();
                }
                return null;
            }
            // The request manager comes from the application context stored in the constructor. It
            // is packaged with the decoder, the target size and the decoded frame.
            com.bumptech.glide.com3 requestManager = com.bumptech.glide.com3.else_(appContext);
            DrawableResource k = new DrawableResource(new ResourceHolder(new ResourceWrapper(new ImageLoadState(requestManager, gifDecoder, targetWidth, targetHeight, nextFrame))), 0);
            if (Log.isLoggable(TAG, 2)) {
                SystemClock.elapsedRealtimeNanos();
            }
            return k;
        }
        catch (Throwable throwable) {
            if (Log.isLoggable(TAG, 2)) {
                SystemClock.elapsedRealtimeNanos();
            }
            // The throwable is rethrown unchanged, so the caller's finally block still releases
            // the pooled state.
            throw throwable;
        }
    }

    @Override
    public final Resource decode(Object obj, int targetWidth, int targetHeight, Options fileMetadata) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        ParserPool gifDecodeFactory = pool;
        GifDecodeState gifDecodeState;
        // The pool's queue is shared by all instances, so taking and resetting a state happens
        // under its lock.
        synchronized (gifDecodeFactory) {
            GifDecodeState pooled = (GifDecodeState) gifDecodeFactory.queue.poll();
            gifDecodeState = pooled == null ? new GifDecodeState() : pooled;
            // Every field is reset so that no block bytes, header or size from a previous decode
            // carry over into this one.
            gifDecodeState.data = null;
            Arrays.fill(gifDecodeState.block, (byte) 0);
            gifDecodeState.header = new GifHeader();
            gifDecodeState.blockSize = 0;
            // A read-only view with its own position means parsing never moves the caller's
            // buffer. Little-endian order matches the byte order of multi-byte fields in the GIF
            // format.
            gifDecodeState.data = byteBuffer.asReadOnlyBuffer();
            ((Buffer) gifDecodeState.data).position(0);
            gifDecodeState.data.order(ByteOrder.LITTLE_ENDIAN);
        }
        try {
            return decodeInternal(byteBuffer, targetWidth, targetHeight, gifDecodeState, fileMetadata);
        }
        finally {
            // Runs on success and on failure alike. The GifDecoder is built from the original
            // byteBuffer rather than the pooled state, so it does not depend on the state after
            // release.
            pool.release(gifDecodeState);
        }
    }
}
