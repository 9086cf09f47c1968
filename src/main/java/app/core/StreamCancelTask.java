/*
 * Function that cancels one HTTP/2 stream on the owning connection. It writes RST_STREAM with
 * CANCEL for the stream id, then removes the id from the connection's active streams. The two
 * constructors set caseIndex 0 or 1, and both switch branches run the same steps.
 */
package app.core;

import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StreamCancelTask implements Function0 {
    public final int caseIndex;
    public final Http2Connection owner;
    public final int streamId;
    public final List streams;

    public StreamCancelTask(Http2Connection owner, int streamId, List streams) {
        this.caseIndex = 0;
        this.owner = owner;
        this.streamId = streamId;
        this.streams = streams;
    }

    /**
     * This overload selects case 1 whatever alternate's value is.
     */
    public StreamCancelTask(Http2Connection owner, int streamId, List streams, boolean alternate) {
        this.caseIndex = 1;
        this.owner = owner;
        this.streamId = streamId;
        this.streams = streams;
    }

    // Resets the stream with CANCEL and forgets its id; write failures are ignored.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                Http2Connection http2Connection = this.owner;
                int id = this.streamId;
                // This throws NullPointerException before anything is written if the connection's
                // lock is null.
                http2Connection.lock.getClass();
                try {
                    http2Connection.writer.rstStream(id, ErrorCode.CANCEL);
                    // Removal happens under the connection's monitor and only after rstStream
                    // returns. If the write throws, the id stays in activeStreams.
                    synchronized (http2Connection) {
                        http2Connection.activeStreams.remove(id);
                    }
                } catch (IOException ignored) {
                }
                return Unit.INSTANCE;
            }
            default: {
                Http2Connection http2Connection = this.owner;
                int id = this.streamId;
                http2Connection.lock.getClass();
                try {
                    http2Connection.writer.rstStream(id, ErrorCode.CANCEL);
                    synchronized (http2Connection) {
                        http2Connection.activeStreams.remove(id);
                    }
                } catch (IOException ignored) {
                }
                return Unit.INSTANCE;
            }
        }
    }
}
