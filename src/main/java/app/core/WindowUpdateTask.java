/*
 * Sends one HTTP/2 WINDOW_UPDATE frame for a stream through the connection's writer, as a Kotlin
 * Function0 that returns Unit.
 */
package app.core;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WindowUpdateTask implements Function0 {
    public final Http2Connection connection;

    public final int streamId;

    public final long windowUpdateIncrement;

    public WindowUpdateTask(Http2Connection connection, int streamId, long windowUpdateIncrement) {
        this.connection = connection;
        this.streamId = streamId;
        this.windowUpdateIncrement = windowUpdateIncrement;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        int streamId = this.streamId;
        long increment = this.windowUpdateIncrement;
        try {
            // The increment is passed through unchanged. Under HTTP/2, stream id 0 addresses the
            // connection-level window instead of a single stream.
            http2Connection.getWriter().windowUpdate(streamId, increment);
        } catch (IOException e) {
            ErrorCode error = ErrorCode.PROTOCOL_ERROR;
            http2Connection.close$okhttp(error, error, e);
        }
        // Returns Unit whether or not the write succeeded, so callers get no success signal.
        return Unit.INSTANCE;
    }
}
