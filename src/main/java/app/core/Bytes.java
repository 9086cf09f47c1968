package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * An abstract utility class for working on {@code byte[]}s and related classes.
 */
public abstract class Bytes {
    public static final Charset UTF8;

    static {
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
        UTF8 = Charset.forName("UTF-8");
    }

    /**
     * Folds the high 32 bits into the low 32, as Long.hashCode does; e.g. hashLong(1L << 32) is 1.
     */
    public static int hashLong(final long n) {
        return (int) (n ^ (n >>> 32));
    }

    /**
     * Does nothing for non-null obj; message is passed unchanged to ErrorThrower.
     */
    public static void checkNotNull(final Object obj, final String message) {
        if (obj == null) ErrorThrower.failNullPointer(message);
    }

    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY_BYTES);
        // Set up a reader over the empty array with a zero limit.
        final CodedInputStream reader = CodedInputStream.newInstance(EMPTY_BYTES, 0, 0);
        try {
            reader.pushLimit(0);
        } catch (final InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
