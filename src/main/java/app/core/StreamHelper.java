/*
 * Implements many unrelated callback interfaces in one class. Some methods switch on kind and the
 * rest ignore it. Several interface methods are no-ops or return fixed values. It also holds
 * static helpers that decode a base64 image data URL and build a default RetryConfig. getInstance
 * lazily creates one shared StableContextHolder with double-checked locking.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public final class StreamHelper
        implements ContextProvider,
        Listener,
        androidx.core.util.Consumer,
        kotlin.coroutines.Lpt9,
        BitmapCallback,
        Callback5,
        FilterPredicate,
        FileSerializer,
        Function3,
        io.reactivex.functions.Consumer {

    /**
     * Chooses the branch in write, accept and toString. The value 28 makes accept a no-op and
     * toString return "EmptyConsumer".
     */
    public final int kind;

    /**
     * Decodes a data url into an InputStream of an image.
     * @param url The data URL of an image.
     * @return The InputStream of the image.
     */
    public static ByteArrayInputStream decodeDataUrl(String url) {
        // Three checks run in order: the "data:image" prefix, a comma, then metadata ending in
        // ";base64". If Preconditions2.requireArgument returns at any failed check, the method
        // returns null.
        if (!url.startsWith("data:image")) {
            Preconditions2.requireArgument("Not a valid image data URL.");
            return null;
        }

        // The first comma splits the URL. For "data:image/png;base64,XYZ" the metadata is
        // "data:image/png;base64" and the data is "XYZ".
        int commaIndex = url.indexOf(',');
        if (commaIndex == -1) {
            Preconditions2.requireArgument("Missing comma in data URL.");
            return null;
        }

        // Check if Base64 encoding is used.
        String metadata = url.substring(0, commaIndex);
        if (!metadata.endsWith(";base64")) {
            Preconditions2.requireArgument("Not a base64 image data URL.");
            return null;
        }

        // Extract and return the Base64 image data as an InputStream.
        String base64Data = url.substring(commaIndex + 1);
        // Android's Base64.decode throws IllegalArgumentException for malformed input, and that
        // propagates to the caller.
        byte[] imageBytes = Base64.decode(base64Data, Base64.DEFAULT);
        return new ByteArrayInputStream(imageBytes);
    }

    /**
     * Each call returns a new RetryConfig with its own Random, so configs from separate calls
     * share no state.
     */
    public static RetryConfig createDefaultConfig() {
        RetryConfig config = new RetryConfig();
        config.random = new Random();
        config.timeoutMillis = 120000000000L;
        config.backoffFactor = 1.6;
        config.jitter = 0.2;
        config.maxDelay = 1000000000L;
        return config;
    }

    public StreamHelper(int kind) {
        this.kind = kind;
    }

    public StreamHelper(int kind, Object ignored) {
        this.kind = kind;
    }

    @Override
    public boolean matches(Emitter file) {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public Object applyPair(Object obj) {
        Object[] pair = (Object[]) obj;
        // Only a two-element array is accepted. A three-element array leads to throwFormatted
        // being called with 3.
        if (pair.length == 2) {
            return com.google.firebase.inappmessaging.internal.coM5.else_(pair[0], pair[1]);
        }
        Errors.throwFormatted(pair.length, "Array of size 2 expected but got ");
        return null;
    }

    @Override
    public int write(BufferSink sink, int idx, Object value, int len) throws IOException {
        // Kind 6 ignores value and returns sink.count(). Kind 7 writes the array using len and idx
        // and returns len + idx. Every other kind writes the sink to the stream and returns 0.
        switch (this.kind) {
            case 6:
                Void v = (Void)value;
                return sink.count();
            case 7:
                byte[] arr = (byte[])value;
                sink.write(arr, len, idx);
                return len + idx;
            default:
                OutputStream os = (OutputStream)value;
                sink.writeTo(os, idx);
                return 0;
        }
    }

  @Override
    public void accept(Object value) {
        // Kind 28 drops the value. Every other kind treats it as a Throwable and reports it
        // wrapped in UnhandledErrorException. Placing default before case 28 does not change which
        // branch matches.
        switch (this.kind) {
            default:
                Throwable th = (Throwable)value;
                Await.reportError(new UnhandledErrorException(th));
                return;
            case 28:
                return;
        }
    }

    private void consume(Object object) {
    }

    /**
     * Closes the stream it is given. The stream comes from deserialize, which opens it and leaves
     * closing to this method or the caller.
     */
    @Override
    public void serialize(Object outputStream) throws IOException {
        ((InputStream) outputStream).close();
    }

    /**
     * Double-checked locking on the static StableContextHolder.instance, using this object's
     * monitor as the lock. The second read inside the lock stops two threads from both creating an
     * instance.
     */
    public StableContextHolder getInstance(Context context) {
        Objects.requireNonNull(context);
        StableContextHolder value = StableContextHolder.instance;
        if (value == null) {
            synchronized (this) {
                value = StableContextHolder.instance;
                if (value == null) {
                    // Only the context returned by ContextCache.getStableContext is stored, and
                    // requireNonNull throws if it is null.
                    Context appCtx = ContextCache.getStableContext(context);
                    StableContextHolder newInstance = new StableContextHolder(Objects.requireNonNull(appCtx));
                    StableContextHolder.instance = newInstance;
                    return newInstance;
                }
                return value;
            }
        }
        return value;
    }

    @Override
    public Object deserialize(File file) throws FileNotFoundException {
        // Opens a new stream each call. A missing or unreadable file throws FileNotFoundException.
        return new FileInputStream(file);
    }

    @Override
    public Object newList() {
        return new ArrayList();
    }

    @Override
    public Class getValueType() {
        return InputStream.class;
    }

    @Override
    public FileModelLoaderFactory createSink(Callback4 callback) {
        // The callback is ignored, and every call returns a new FileModelLoaderFactory(1).
        return new FileModelLoaderFactory(1);
    }

    @Override
    public void onBitmap(Bitmap bitmap, BitmapPool converter) {
    }

    @Override
    public String toString() {
        // Only kind 28 has a custom name. Every other kind falls back to Object's default form.
        switch (this.kind) {
            default:
                return super.toString();
            case 28:
                return "EmptyConsumer";
        }
    }
}
