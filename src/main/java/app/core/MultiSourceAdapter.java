package app.core;

import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.zzkw;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.text.CharsKt;

/**
 * Implements several unrelated callback and factory interfaces in one class, and the kind passed
 * to the constructor selects how some methods behave. The media methods feed either a ByteBuffer
 * (kind 15) or a ParcelFileDescriptor (every other kind) into Android's MediaExtractor or
 * MediaMetadataRetriever. Other members build Glide loaders, create a SHA-256 digest wrapper and
 * produce kind-specific toString text. Methods that do not branch on kind behave the same for
 * every instance.
 */
public class MultiSourceAdapter implements ScrollFeedbackHandler, PoolFactory, LoaderFactory, kotlin.coroutines.Lpt9, MediaSourceInitializer, Transformer {

    public static MultiSourceAdapter instance;

    public final int kind;

    public MultiSourceAdapter(int i) {
        this.kind = i;
    }

    @Override
    public void applyExtractor(MediaExtractor extractor, Object inp) throws IOException {
        // Kind 15 reads from an in-memory ByteBuffer wrapped in ByteBufferDataSource. Every other
        // kind expects a ParcelFileDescriptor, and any other input type fails with
        // ClassCastException.
        switch (kind) {
            case 15:
                ByteBuffer byteBuffer = (ByteBuffer) inp;
                extractor.setDataSource(new ByteBufferDataSource(byteBuffer));
                return;
            default:
                extractor.setDataSource(((ParcelFileDescriptor) inp).getFileDescriptor());
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        return ((zzkw) obj).abstract_();
    }

    @Override
    public void applyMetadata(MediaMetadataRetriever metadataRetriever, Object data) {
        // Uses the same input split by kind as applyExtractor, so extraction and metadata read the
        // same source type for a given kind.
        switch (kind) {
            case 15:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                metadataRetriever.setDataSource(new ByteBufferDataSource(byteBuffer));
                return;
            default:
                metadataRetriever.setDataSource(((ParcelFileDescriptor) data).getFileDescriptor());
                return;
        }
    }

    /**
     * Both scroll callbacks ignore their arguments and have no effect.
     */
    @Override
    public void onScrollLimit(int i, int i2, int i3, boolean z) {
    }

    public boolean isEmpty(CharSequence charSequence) {
        return false;
    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    /**
     * Kinds 5 and 6 load from a Uri, as a file descriptor or a stream respectively. Every other
     * kind loads a stream from GlideUrl; the last argument tells UriOrUrlLoader which mode it is
     * in.
     */
    @Override
    public ValueCodec createLoader(Callback4 multiModelLoaderFactory) {
        switch (kind) {
            case 5:
                return new UriOrUrlLoader(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class), 0);
            case 6:
                return new UriOrUrlLoader(multiModelLoaderFactory.build(Uri.class, InputStream.class), 0);
            default:
                return new UriOrUrlLoader(multiModelLoaderFactory.build(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class), 1);
        }
    }

    @Override
    public Object createDigest() {
        try {
            // Each call returns a new DigestHasher around a new SHA-256 MessageDigest. If the
            // algorithm is missing, the exception goes to wrapAsRuntime, and null is returned only
            // if that call returns normally.
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            MultiModeCallback.wrapAsRuntime(e);
            return null;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1: {
                // Kinds 1 and 17 format as CreationExtras.Key@, then the hash code in base 16,
                // then the value type's display name in angle brackets; a hash of 255 starts
                // CreationExtras.Key@ff.
                String hexString = Integer.toString(hashCode(), CharsKt.checkRadix(16));
                hexString.getClass();
                return StringConcat.concat("CreationExtras.Key@", hexString, "<", ClassReflection.kotlinClass(ExtrasOwner.class).displayName(), ">");
            }
            case 4:
                return "SharingStarted.Lazily";
            case 17: {
                String hexString = Integer.toString(hashCode(), CharsKt.checkRadix(16));
                hexString.getClass();
                return StringConcat.concat("CreationExtras.Key@", hexString, "<", ClassReflection.kotlinClass(String.class).displayName(), ">");
            }
            default:
                return super.toString();
        }
    }
}
