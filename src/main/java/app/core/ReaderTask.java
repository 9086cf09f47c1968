/*
 * Runs an HTTP/2 connection's read loop. It requires the first frame to be the SETTINGS preface,
 * reads frames until readNext returns false, and always closes the connection and the reader
 * afterwards. The error codes passed to close depend on how the loop ended.
 */
package app.core;

import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReaderTask implements Function0 {
    public final Http2Connection connection;
    public final Http2Reader reader;

    public ReaderTask(Http2Connection http2Connection, Http2Reader http2Reader) {
        this.connection = http2Connection;
        this.reader = http2Reader;
    }

    @Override
    public final Object invoke() {
        Http2Reader http2Reader = this.reader;
        Http2Connection http2Connection = this.connection;
        // Both codes start as INTERNAL_ERROR, so an unchecked exception escaping the loop still
        // closes with that code.
        ErrorCode connectionErrorCode = ErrorCode.INTERNAL_ERROR;
        ErrorCode streamErrorCode = ErrorCode.INTERNAL_ERROR;
        IOException iOException = null;
        try {
            if (!http2Reader.readNext(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            while (http2Reader.readNext(false, this)) {
            }
            // A clean end closes the connection with NO_ERROR and cancels the remaining streams.
            connectionErrorCode = ErrorCode.NO_ERROR;
            streamErrorCode = ErrorCode.CANCEL;
        } catch (IOException e) {
            iOException = e;
            // Any IOException, including a missing preface, closes both with PROTOCOL_ERROR and
            // hands the exception to close.
            connectionErrorCode = ErrorCode.PROTOCOL_ERROR;
            streamErrorCode = ErrorCode.PROTOCOL_ERROR;
        } finally {
            http2Connection.close(connectionErrorCode, streamErrorCode, iOException);
            // The reader is closed after the connection, and any failure in closing it is not
            // rethrown.
            ByteUtil.closeQuietly(http2Reader);
        }
        return Unit.INSTANCE;
    }
}
