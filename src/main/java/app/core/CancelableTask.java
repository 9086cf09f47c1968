/*
 * Deferred action whose constructor picks one of two jobs. Mode 0, built from an HTTP/2
 * connection, discards byteCount bytes from a buffer, sends a CANCEL reset for the stream and
 * drops the stream from the connection's table. Mode 1, built from a parser operation and input
 * text, returns an error message comparing the expected string with a slice of the input.
 */
package app.core;

import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelableTask implements Function0 {
    public final int count;

    public final Object payload;

    public final Object source;
    public final int start;
    public final int mode;

    public CancelableTask(okhttp3.internal.http2.Http2Connection session, int streamId, okio.Buffer buffer, int byteCount,
                          boolean finished) {

        this.mode = 0;
        source = session;
        start = streamId;
        payload = buffer;
        count = byteCount;
    }

    public CancelableTask(kotlinx.datetime.internal.format.parser.PlainStringParserOperation state, String text, int offset, int length) {

        this.mode = 1;
        this.source = state;
        payload = text;
        start = offset;
        count = length;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Unit docMap = Unit.INSTANCE;
                okhttp3.internal.http2.Http2Connection conn = (okhttp3.internal.http2.Http2Connection)source;
                int codeHere = start;
                okio.Buffer bb = (okio.Buffer)payload;
                int coun = count;

                // An IOException from skipping or writing ends the step silently; the stream then
                // stays in the table, and Unit is still returned.
                try {
                    bb.skip(coun);
                    conn.getWriter().rstStream(codeHere, ErrorCode.CANCEL);

                    synchronized(conn) {
                        conn.getStreams$okhttp().remove(codeHere);
                    }

                } catch (IOException ex) {
                    // ignored
                }

                return docMap;
            }
            default:

        int p = this.start;
        int b = this.count;
        String str = (String)payload;
        kotlinx.datetime.internal.format.parser.PlainStringParserOperation xps = (kotlinx.datetime.internal.format.parser.PlainStringParserOperation)source;
        String parsedCoords = "Expected " + xps.getString();
        // Takes count + 1 characters from start: offset 2 and length 3 read indices 2 through 5.
        String rawString = str.subSequence(p, b + p + 1).toString();
        return parsedCoords + " but got " + rawString;
    }

    }

}
