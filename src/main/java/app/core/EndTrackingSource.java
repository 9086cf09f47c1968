/*
 * Wraps a response body source so that completion is reported at most once through complete: with
 * an empty header set when reading hits end of input, or with a truncated-body tag when the source
 * is closed first.
 */
package app.core;

import okhttp3.HttpUrl;

public final class EndTrackingSource extends ResponseBodySource {
    public boolean exhausted;

    @Override
    public final long read2(Buffer2 buffer2, long n) {
        buffer2.getClass();
        if (n >= 0) {
            if (!closed) {
                // Once end of input has been seen, later reads return -1 without touching the
                // underlying source again.
                if (exhausted) {
                    return -1L;
                }
                long l = super.read2(buffer2, n);
                if (l == -1) {
                    exhausted = true;
                    complete(HttpHeaders2.EMPTY);
                    return -1L;
                }
                return l;
            }
            Preconditions2.failIllegalStateMessage("closed");
            return 0L;
        }
        Preconditions2.failIllegalArgument(StringUtils.concat(n, "byteCount < 0: "));
        return 0L;
    }

    @Override
    public final void close() {
        if (!closed) {
            // Closing before end of input reports the body as truncated; closing after it reports
            // nothing more, since completion was already signalled by read2.
            if (!exhausted) {
                complete(HttpStreamCodec.TRUNCATED_BODY_TAG);
            }
            closed = true;
        }
    }

    public EndTrackingSource(HttpStreamCodec httpStreamCodec, HttpUrl httpUrlParts) {
        super(httpStreamCodec, httpUrlParts);
    }
}
