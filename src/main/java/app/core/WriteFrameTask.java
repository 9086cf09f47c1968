/*
 * Deferred task that writes one acknowledging PING frame on an HTTP/2 connection, with streamId
 * and errorCode as its two payload integers.
 */
package app.core;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WriteFrameTask implements Function0 {
	public final Http2Connection connection;
	public final int errorCode;
	public final int streamId;

	public WriteFrameTask(Http2Connection connection, int streamId, int errorCode) {
		this.connection = connection;
		this.streamId = streamId;
		this.errorCode = errorCode;
	}

	@Override
	public final Object invoke() {
		Http2Connection connection = this.connection;
		int streamId = this.streamId;
		int errorCode = this.errorCode;
		try {
			// true marks the PING as an acknowledgement.
			connection.getWriter().ping(true, streamId, errorCode);
		} catch (IOException e) {
			ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
			connection.close$okhttp(protocolError, protocolError, e);
		}
		return Unit.INSTANCE;
	}
}
