/*
 * Exposes the output side of a socket connection as a Sink2. write copies bytes from the buffer's
 * segments into the socket stream, flush forwards to that stream, and close shuts down the output
 * half, or closes the whole socket when the shared flag word already has its other bit set. Each
 * blocking stream call sits between timeout.begin and timeout.finish. If the timeout has fired, an
 * IOException or a late completion is turned into the timeout's exception. Checked exceptions
 * leave these undeclared methods through sneakyThrow.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import app.core.f03;
import app.core.gg3;
import app.core.sf3;

public final class SocketSink implements Sink2 {
    public final sf3 connection;
    public final OutputStream outputStream;
    public final SocketTimeout timeout2;

    public SocketSink(sf3 connection) throws IOException {
        this.connection = connection;
        // connection.e must hold the Socket. Its output stream is fetched once here, so an
        // IOException from getOutputStream fails construction.
        Socket socket = (Socket) connection.e;
        OutputStream outputStream = socket.getOutputStream();
        this.outputStream = outputStream;
        // The timeout is bound to the same socket that this sink writes to.
        this.timeout2 = new SocketTimeout(socket);
    }

    @Override // app.core.Sink2
    public final gg3 timeout() {
        return this.timeout2;
    }

    @Override // app.core.Sink2
    public final void close() {
        try {
            OutputStream outputStream = this.outputStream;
            sf3 connection = this.connection;
            SocketTimeout timeout = this.timeout2;
            timeout.begin();
            nothingToClose: {
                alreadyShutDown: {
                    shutDown: {
                        try {
                            try {
                                // connection.i holds the flag word that coordinates closing; this
                                // method only ever sets bit 1, through compare-and-set.
                                AtomicInteger state = (AtomicInteger) connection.i;
                                Socket socket = (Socket) connection.e;
                                state.getClass();
                                while (true) {
                                    int current = state.get();
                                    int next;
                                    // Bit 1 marks the output side as closed; retry until the flag is set atomically.
                                    if ((current & 1) != 0) {
                                        // Bit 1 is already set, meaning output was closed before,
                                        // so next 0 leads to a return without any I/O.
                                        next = 0;
                                    } else {
                                        next = current | 1;
                                        if (!state.compareAndSet(current, next)) {
                                            continue;
                                        }
                                    }
                                    // For example, state 0 becomes 1 and only the output half is
                                    // shut down; state 2 becomes 3 and the whole socket is closed;
                                    // state 1 or 3 leaves next at 0.
                                    if (next != 0) {
                                        if (next != 3) {
                                            // A socket that is already closed or has its output
                                            // shut down skips the flush and shutdown and returns
                                            // without checking the timeout.
                                            if (socket.isClosed() || socket.isOutputShutdown()) {
                                                break alreadyShutDown;
                                            }
                                            // Pending bytes are flushed before the output half is
                                            // shut down.
                                            outputStream.flush();
                                            try {
                                                socket.shutdownOutput();
                                            } catch (UnsupportedOperationException unused) {
                                                // Where half-close is unsupported, the output stream
                                                // is closed instead.
                                                outputStream.close();
                                            }
                                        } else {
                                            socket.close();
                                        }
                                        Unit unit = Unit.INSTANCE;
                                        break shutDown;
                                    }
                                    break nothingToClose;
                                }
                            } catch (IOException e) {
                                // If the timeout fired, the IOException is replaced by the
                                // timeout's exception; otherwise the original exception is
                                // rethrown.
                                throw timeout.finish() ? timeout.timeoutException(e) : e;
                            }
                        } catch (Throwable t) {
                            // Any other failure still ends the timed section before it propagates.
                            timeout.finish();
                            throw t;
                        }
                    }
                    // A shutdown that succeeded but ran past the deadline is still reported as a
                    // timeout.
                    if (timeout.finish()) {
                        throw timeout.timeoutException(null);
                    }
                    return;
                }
                timeout.finish();
                return;
            }
            timeout.finish();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // app.core.Sink2
    public final void flush() {
        try {
            SocketTimeout timeout = this.timeout2;
            // Uses the same timed pattern as close: begin, flush, then finish, with failures and
            // late completions turned into the timeout's exception.
            timeout.begin();
            try {
                try {
                    this.outputStream.flush();
                    Unit unit = Unit.INSTANCE;
                } catch (IOException e) {
                    throw timeout.finish() ? timeout.timeoutException(e) : e;
                }
            } catch (Throwable t) {
                timeout.finish();
                throw t;
            }
            if (timeout.finish()) {
                throw timeout.timeoutException(null);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final String toString() {
        return "sink(" + ((Socket) this.connection.e) + ")";
    }

    @Override // app.core.Sink2
    public final void write(Buffer3 buffer3, long j) {
        try {
            // Checks the byte count j against the buffer's size from offset 0 before any I/O
            // happens.
            BoundsChecker.checkOffsetAndCount(buffer3.size, 0L, j);
            while (j > 0) {
                SocketTimeout timeout = this.timeout2;
                // The deadline is checked before each segment, so a long write can stop between
                // segments.
                timeout.checkDeadline();
                f03 segment = buffer3.head;
                segment.getClass();
                // Writes at most the readable span of the head segment, default_ minus abstract_.
                // For example, with j at 10000 and a head span of 8192, the first pass writes 8192
                // and the next pass writes 1808 if the following segment holds that many.
                int min = (int) Math.min(j, segment.default_ - segment.abstract_);
                timeout.begin();
                try {
                    try {
                        this.outputStream.write(segment.else_, segment.abstract_, min);
                        Unit unit = Unit.INSTANCE;
                    } catch (IOException e) {
                        throw timeout.finish() ? timeout.timeoutException(e) : e;
                    }
                } catch (Throwable t) {
                    timeout.finish();
                    throw t;
                }
                if (timeout.finish()) {
                    throw timeout.timeoutException(null);
                }
                // Advances the segment's read offset, then reduces both the remaining count and
                // the buffer's size by the bytes just written.
                int newPos = segment.abstract_ += min;
                long written = min;
                j -= written;
                buffer3.size -= written;
                // A fully consumed segment is dropped: head moves to the value returned by
                // segment.else_(), and the segment goes back to SegmentRecycler.
                if (newPos == segment.default_) {
                    buffer3.head = segment.else_();
                    SegmentRecycler.recycle(segment);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions from methods that do not declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
