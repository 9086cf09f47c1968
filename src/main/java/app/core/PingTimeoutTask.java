/*
 * Reacts to an HTTP/2 stream timeout by cancelling the stream and, unless a ping is already
 * awaiting acknowledgement, scheduling a ping on the stream's connection. Ping counters and the
 * deadline are shared connection state changed only under the connection's lock. checkTimeout
 * turns the timed-out state into a SocketTimeoutException for callers.
 */
package app.core;

import okhttp3.internal.http2.ErrorCode;

import java.net.SocketTimeoutException;

import kotlin.Unit;

public final class PingTimeoutTask extends used2 {
    public final Http2StreamImpl connection;

    public PingTimeoutTask(Http2StreamImpl stream) {
        this.connection = stream;
    }

    @Override
    public final void sendPing() {
        // The stream is reset with CANCEL before any ping logic, so it is cancelled even when the
        // ping below is skipped.
        this.connection.resetStream(ErrorCode.CANCEL);
        Http2Connection http2Connection = this.connection.connection;
        synchronized (http2Connection) {
            // If sent pings outnumber acknowledged ones, an earlier ping is still pending and no
            // new one is scheduled, keeping at most one ping in flight from this path.
            if (http2Connection.ackedPings < http2Connection.sentPings) {
                return;
            }
            http2Connection.sentPings++;
            // The deadline is one second (1,000,000,000 ns) after the ping is counted.
            http2Connection.pingDeadline = System.nanoTime() + 1000000000L;
            Unit unit = Unit.INSTANCE;
        }
        // The task is queued after leaving the synchronized block, so the connection lock is not
        // held while scheduling; its name is the connection name followed by " ping".
        TaskRunnerInfo.schedule(http2Connection.taskRunner, StringUtils.appendTo(new StringBuilder(), http2Connection.connectionName, " ping"), new QuirkTask(19, http2Connection));
    }

    public final void checkTimeout() throws SocketTimeoutException {
        // Callers on the read or write path see a timeout as a SocketTimeoutException with message
        // "timeout".
        if (timedOut()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
