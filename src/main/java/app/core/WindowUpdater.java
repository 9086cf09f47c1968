/*
 * Counts bytes reported through onSize for one stream and charges growth against a per-stream
 * limit and a shared buffer limit. pendingBytes is the running total, and the holder's
 * bufferedBytes is what has already been charged.
 */
package app.core;

public final class WindowUpdater extends SizeTracer {
    public long pendingBytes;
    public final ReceiverHolder stream;
    public final TracedStream streamState;

    public WindowUpdater(ReceiverHolder consumer, TracedStream streamState) {
        this.stream = consumer;
        this.streamState = streamState;
    }

    // Tracks buffered bytes and commits the stream once a buffer limit is exceeded.
    @Override
    public final void onSize(long j) {
        // This check runs without locking and is repeated under the lock, because another thread
        // can set a winner in between.
        if (this.stream.state.winner != null) {
            return;
        }
        Object obj = this.stream.lock;
        ReleaseTask releaseTask;
        synchronized (obj) {
            if (this.stream.state.winner != null) {
                return;
            }
            TracedStream tracedStream = this.streamState;
            if (tracedStream.closed) {
                return;
            }
            // For example, pendingBytes 100, bufferedBytes 80 and j 30 give 130. Within the
            // per-stream limit, only the 50 over 80 is added to the shared counter, and
            // bufferedBytes becomes 130.
            long j2 = this.pendingBytes + j;
            this.pendingBytes = j2;
            ReceiverHolder reader = this.stream;
            long j3 = reader.bufferedBytes;
            if (j2 <= j3) {
                return;
            }
            if (j2 > reader.perStreamLimit) {
                tracedStream.limitExceeded = true;
            } else {
                long j4 = j2 - j3;
                long sharedUsed = reader.sharedBuffer.used.addAndGet(j4);
                ReceiverHolder stream = this.stream;
                stream.bufferedBytes = this.pendingBytes;
                if (sharedUsed > stream.sharedLimit) {
                    this.streamState.limitExceeded = true;
                }
            }
            TracedStream tracedStream2 = this.streamState;
            if (tracedStream2.limitExceeded) {
                releaseTask = reader.commit(tracedStream2);
            } else {
                releaseTask = null;
            }
        }
        // The release task runs only after the lock is released.
        if (releaseTask != null) {
            releaseTask.run();
        }
    }
}
