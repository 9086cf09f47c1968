/*
 * Static names for OkHttp's shared byte helpers: an empty byte array, quiet closing, range checks,
 * reading a three-byte length, and spotting header names whose values are hidden.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import okhttp3.internal._UtilCommonKt;
import okio.BufferedSource;

/**
 * OkHttp's and okio's byte helpers under the names their callers use, written from those callers;
 * each calls the library member.
 */
public final class ByteUtil {
    public static final byte[] EMPTY_BYTE_ARRAY = _UtilCommonKt.EMPTY_BYTE_ARRAY;

    private ByteUtil() {
    }

    /**
     * A RuntimeException from close is rethrown and any other Exception is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        _UtilCommonKt.closeQuietly(closeable);
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        _UtilCommonKt.checkOffsetAndCount(size, offset, byteCount);
    }

    /** HTTP/2: a 24-bit big-endian length. */
    public static int readMedium(BufferedSource source) throws IOException {
        // The bytes 0x00 0x40 0x00 give 16384.
        return _UtilCommonKt.readMedium(source);
    }

    /** A header whose value is hidden when headers are printed (Authorization, Cookie, ...). */
    public static boolean isRedacted(String name) {
        // The header name is compared ignoring case.
        return _UtilCommonKt.isSensitiveHeader(name);
    }

    /**
     * Same test as isRedacted.
     */
    public static boolean isBinaryName(String name) {
        return _UtilCommonKt.isSensitiveHeader(name);
    }
}
