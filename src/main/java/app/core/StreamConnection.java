package app.core;

import java.io.IOException;

/**
 * Operations on one exchange. Only writeHeaders is declared to throw IOException.
 */
public interface StreamConnection {
    void finishRequest();

    long getAvailableBytes(HttpResponse httpResponse);

    void cancel();

    CodecConnection getConnection();

    StreamHandle getSource();

    boolean isComplete();

    Sink2 openResponseBody(Bridge bridge, long j);

    Source2 createSink(HttpResponse httpResponse);

    void writeHeaders(Bridge bridge) throws IOException;

    ResponseHeaders readResponseHeaders(boolean z);

    void flush2();
}
