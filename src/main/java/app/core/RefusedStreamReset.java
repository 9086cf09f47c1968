package app.core;

public final class RefusedStreamReset extends StreamHandler {
    @Override
    public final void resetStream(Http2StreamImpl stream) {
        // Every stream is refused, closed with REFUSED_STREAM and a null second argument.
        stream.closeWithError(ErrorCode2.REFUSED_STREAM, null);
    }
}
