package app.core;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

import java.net.SocketTimeoutException;

public final class PingTimeoutTask extends okio.AsyncTimeout {
    public final Http2Stream connection;

    public PingTimeoutTask(Http2Stream stream) {
        this.connection = stream;
    }

    @Override
    public final void timedOut() {
        this.connection.closeLater(ErrorCode.CANCEL);
        Http2Connection http2Connection = this.connection.getConnection();
        // Sends a degraded ping unless one is still outstanding (the served connection keeps the
        // ping counts and the deadline, one second ahead, private).
        http2Connection.sendDegradedPingLater$okhttp();
    }

    public final void checkTimeout() throws SocketTimeoutException {
        if (exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
