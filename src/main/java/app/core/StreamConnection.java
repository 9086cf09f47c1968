/*
 * Declares one HTTP exchange against okhttp3 requests and responses: writing headers, reading
 * response headers, opening body streams, flushing, finishing, cancelling, and exposing its
 * connection and socket.
 */
package app.core;

import java.io.IOException;

public interface StreamConnection {
    void finishRequest();

    long getAvailableBytes(okhttp3.Response httpResponse);

    void cancel();

    okhttp3.internal.http.ExchangeCodec.Carrier getConnection();

    okio.Socket getSource();

    boolean isComplete();

    Sink2 openResponseBody(okhttp3.Request bridge, long j);

    Source2 createSink(okhttp3.Response httpResponse);

    void writeHeaders(okhttp3.Request bridge) throws IOException;

    okhttp3.Response.Builder readResponseHeaders(boolean z);

    void flush2();
}
