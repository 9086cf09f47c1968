package app.core;

import java.io.Closeable;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Body of a response whose bytes are read through source(); close() closes that source and
 * swallows any failure.
 */
public abstract class ResponseBody implements Closeable {
    public static final EmptyResponseBody EMPTY;

    public abstract ByteSource source();

    public abstract long contentLength();

    public abstract MediaType2 contentType();

    @Override // java.io.Closeable
    public void close() {
        ByteUtil.closeQuietly(source());
    }

    /**
     * Reads the whole body as text and always closes the source. The charset passed to
     * readBomCharset is the content type's charset, or UTF-8 when there is no content type or it
     * names no charset.
     */
    public final String string() {
        try {
            ByteSource source = source();
            String readString;
            try {
                MediaType2 contentType = contentType();
                Charset charset = Charsets.UTF_8;
                if (contentType != null) {
                    Charset charset2 = MediaType2.charset(contentType);
                    if (charset2 != null) {
                        charset = charset2;
                    }
                }
                readString = source.readString(HttpUtil.readBomCharset(source, charset));
            } catch (Throwable th) {
                if (source != null) {
                    try {
                        source.close();
                    } catch (Throwable th3) {
                        Throwables2.addSuppressed(th, th3);
                    }
                }
                throw th;
            }
            source.close();
            return readString;
        } catch (Throwable th2) {
            // Lets checked exceptions through unchanged, though string() declares none.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ByteString2 byteString2 = ByteString2.EMPTY;
        Buffer2 buffer2 = new Buffer2();
        buffer2.write(byteString2);
        // EMPTY has no content type and its length equals the empty byte string's length.
        EMPTY = new EmptyResponseBody(null, byteString2.data.length, buffer2);
    }
}
