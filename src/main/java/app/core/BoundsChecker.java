/*
 * Static pass-throughs to library members that store nothing: Kotlin pairs, range checks, Glide's
 * image header parsing, WorkManager spec ids and kotlinx serialization descriptor helpers. Each
 * method returns, or throws, exactly what the called member does.
 */
package app.core;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Set;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.Platform_commonKt;
import okhttp3.internal._UtilCommonKt;

/**
 * Helpers merged from several libraries (Kotlin, okio, Glide, WorkManager, kotlinx.serialization),
 * written from their callers; each calls the library member that does the work.
 */
public final class BoundsChecker {
    private BoundsChecker() {
    }

    /** A map entry for the tables: Kotlin's {@code key to value}. */
    public static Pair entry(Object key, Object value) {
        return TuplesKt.to(key, value);
    }

    /** okio's bounds check of a byte range against a buffer's size. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // Throws ArrayIndexOutOfBoundsException for a negative offset or count, or when offset
        // plus count passes size: size 10, offset 8, count 3 fails.
        _UtilCommonKt.checkOffsetAndCount(size, offset, byteCount);
    }

    /** Glide: the image type the registered header parsers read from the buffer. */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        // The parsers are tried in order and the first answer other than UNKNOWN wins; a null
        // buffer gives UNKNOWN.
        return ImageHeaderParserUtils.getType(parsers, buffer);
    }

    /** Glide: the EXIF orientation the registered header parsers read from the stream. */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool arrayPool) throws IOException {
        // A null stream gives UNKNOWN_ORIENTATION; the stream is marked and reset around each
        // parser so that each one reads from the start.
        return ImageHeaderParserUtils.getOrientation(parsers, is, arrayPool);
    }

    /** WorkManager: the (id, generation) key of a work spec. */
    public static WorkGenerationalId generationalIdOf(WorkSpec workSpec) {
        // Two specs with the same id but different generations give different keys.
        return WorkSpecKt.generationalId(workSpec);
    }

    /** kotlinx.serialization: the serial names a descriptor stands for. */
    public static Set<String> collectSupertypes(SerialDescriptor descriptor) {
        return Platform_commonKt.cachedSerialNames(descriptor);
    }

    /** kotlinx.serialization: a descriptor list as an array (the shared empty one for null or empty). */
    public static SerialDescriptor[] validate(List<? extends SerialDescriptor> descriptors) {
        return Platform_commonKt.compactArray(descriptors);
    }
}
