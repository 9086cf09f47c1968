/*
 * Abstract HTTP response body whose subclasses supply a buffered source, a content length and a
 * media type. string() reads the whole source as text and closes it on both success and failure.
 * The charset comes from the media type, or UTF-8 when there is none, and a leading byte-order
 * mark overrides it. close() closes the source quietly, and EMPTY is a shared zero-byte okhttp
 * body with no media type.
 */
package app.core;

import java.io.Closeable;
import java.nio.charset.Charset;

import kotlin.ExceptionsKt;
import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.internal._UtilCommonKt;
import okhttp3.internal._UtilJvmKt;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public abstract class ResponseBody implements Closeable {
    public static final okhttp3.ResponseBody EMPTY;

    public abstract BufferedSource source();

    public abstract long contentLength();

    public abstract MediaType contentType();

    @Override // java.io.Closeable
    public void close() {
        _UtilCommonKt.closeQuietly(source());
    }

    public final String string() {
        try {
            BufferedSource source = source();
            String readString;
            try {
                MediaType contentType = contentType();
                // UTF-8 applies when there is no media type or the media type names no charset.
                Charset charset = Charsets.UTF_8;
                if (contentType != null) {
                    Charset charset2 = contentType.charset();
                    if (charset2 != null) {
                        charset = charset2;
                    }
                }
                // readBomAsCharset returns the charset named by a leading byte-order mark, if
                // present, in place of the one chosen above.
                readString = source.readString(_UtilJvmKt.readBomAsCharset(source, charset));
            } catch (Throwable th) {
                // On a read failure the source is closed first, and any close error is attached as
                // suppressed, so the read error is the one rethrown.
                if (source != null) {
                    try {
                        source.close();
                    } catch (Throwable th3) {
                        ExceptionsKt.addSuppressed(th, th3);
                    }
                }
                throw th;
            }
            // The success path also closes the source, so it is released whichever way the read
            // ends.
            source.close();
            return readString;
        } catch (Throwable th2) {
            // sneakyThrow lets checked exceptions such as IOException escape unchanged, without a
            // throws clause.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast does not check the type and the original throwable is
        // thrown as is.
        throw (T) thrown;
    }

    static {
        ByteString byteString2 = ByteString.EMPTY;
        Buffer buffer2 = new Buffer();
        buffer2.write(byteString2);
        // Built from an empty buffer with a null media type and length 0.
        EMPTY = okhttp3.ResponseBody.Companion.create(buffer2, null, byteString2.size());
    }
}
