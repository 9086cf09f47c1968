/*
 * Flow-control state for one stream: pending bytes wait in buffer, and writeBytes sends as much as
 * both this stream's window and the connection's window allow. writeData splits each send into
 * frames no larger than the transport's maximum frame size, charges every frame against both
 * windows and writes it as a data frame. It then lowers the stream's pending-byte count, waking a
 * waiter when that count drops below 32768. increaseWindow adjusts the window in both directions
 * and rejects growth past Integer.MAX_VALUE.
 */
package app.core;

import com.google.common.base.Preconditions;

import java.io.IOException;

public final class StreamWindow {

    public int writer;
    public final TransportState connection;
    public final Buffer2 buffer;
    public final ActionHandler2 stream;
    /**
     * This value is passed as the stream id in data frames and in the overflow message.
     */
    public final int initialWindowSize;
    public int window;
    public boolean endStream;

    public StreamWindow(TransportState transportState, int n, int n2, ActionHandler2 actionHandler2) {
        this.connection = transportState;
        this.buffer = new Buffer2();
        this.endStream = false;
        this.initialWindowSize = n;
        this.window = n2;
        this.stream = actionHandler2;
    }

    public final void writeData(int n, Buffer2 buffer2, boolean endOfStream) {
        do {
            // Both windows are charged before the frame is written, so a write that fails still
            // leaves them reduced.
            int n4 = Math.min(n, ((FrameWriterHandle) this.connection.writer).frameWriter.transport.maxFrameSize);
            ((StreamWindow) this.connection.flowWindow).increaseWindow(-n4);
            this.increaseWindow(-n4);
            boolean released = false;
            try {
                // A frame is marked last only when it takes everything left in the buffer and the
                // caller asked to end the stream.
                boolean last = buffer2.size == (long) n4 && endOfStream;
                ((FrameWriterHandle) this.connection.writer).dataFrame(last, this.initialWindowSize, buffer2, n4);
            }
            catch (IOException iOException) {
                // An IOException goes to wrapAsRuntime and the rest of the n bytes are not sent.
                Errors.wrapAsRuntime(iOException);
                return;
            }
            ActionHandler2 actionHandler2 = this.stream;
            synchronized (actionHandler2.lock) {
                Preconditions.checkState(actionHandler2.streamAllocated, "onStreamAllocated was not called, but it seems the stream is active");
                int n6 = actionHandler2.bytes;
                // Comparing before and after detects the drop from at least 32768 to below it;
                // 40000 minus 10000 gives 30000 and releases, while 30000 minus 5000 does not.
                boolean bl = n6 < 32768;
                actionHandler2.bytes = n6 - n4;
                boolean bl2 = actionHandler2.bytes < 32768;
                // the pending byte count has just dropped below the threshold
                if (!bl && bl2) {
                    released = true;
                }
            }
            if (released) {
                boolean waiting;
                // The waiting state is read under the lock, but the waiter is woken outside it.
                synchronized (actionHandler2.lock) {
                    waiting = actionHandler2.isWaiting();
                }
                if (waiting) {
                    actionHandler2.waiter.waiter();
                }
            }
            n -= n4;
        } while (n > 0);
    }

    public final void writeBytes(int n, WriteCounter writeCounter) {
        // Each pass sends at most the smallest of the remaining request, the stream window and the
        // connection window; a pass that drains the buffer carries endStream, and a partial one
        // never does.
        int bytes = Math.min(n, Math.min(this.window, ((StreamWindow) this.connection.flowWindow).window));
        long l = this.buffer.size;
        int n2 = 0;
        while (l > 0L && bytes > 0) {
            if ((long) bytes >= l) {
                int size = (int) l;
                n2 += size;
                this.writeData(size, this.buffer, this.endStream);
            } else {
                n2 += bytes;
                this.writeData(bytes, this.buffer, false);
            }
            // writeCounter counts writeData calls, not frames; one call may produce several
            // frames.
            ++writeCounter.count;
            bytes = Math.min(n - n2, Math.min(this.window, ((StreamWindow) this.connection.flowWindow).window));
            l = this.buffer.size;
        }
    }

    public final int increaseWindow(int n) {
        // Only positive deltas are checked; a window of 2147483000 plus 1000 would pass
        // Integer.MAX_VALUE and is rejected.
        if (n > 0 && Integer.MAX_VALUE - n < this.window) {
            Errors.throwIllegalArgumentWithInt(this.initialWindowSize, "Window size overflow for stream: ");
            return 0;
        }
        this.window += n;
        return this.window;
    }
}
