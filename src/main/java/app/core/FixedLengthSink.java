/*
 * Wraps another sink to enforce a declared body length and to report the end or failure of the
 * write to the owning connection exactly once. Writes pass through to the delegate while the bytes
 * are counted, and close checks the count before closing the delegate. Delegate errors go through
 * handleError, so completeBody sees only the first one. A length of -1 turns off both length
 * checks.
 */
package app.core;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSink implements Sink2 {
    public final NetworkRegistry connection;
    public final Sink2 delegate;
    /**
     * -1 means the length is unknown; any other value is an exact size, checked on write and on
     * close.
     */
    public final long expectedLength;
    public long bytesWritten;
    /**
     * Starts equal to suppressErrors and is cleared by the first write, so the call-state check
     * runs at most once.
     */
    public boolean pendingFirstWrite;
    public boolean closed;
    public final boolean suppressErrors;
    public boolean errorReported;

    public FixedLengthSink(NetworkRegistry connection, Sink2 delegate, long expectedLength, boolean suppressErrors) {
        this.connection = connection;
        this.delegate = delegate;
        this.expectedLength = expectedLength;
        this.suppressErrors = suppressErrors;
        this.pendingFirstWrite = this.suppressErrors;
    }

    @Override
    public final void write(Buffer3 source, long byteCount) {
        if (!this.closed) {
            // Checked before the delegate is touched, so an oversized write leaves bytesWritten
            // unchanged; e.g. limit 10 with 8 written, writing 5 gives 13 > 10 and the message
            // reports 13.
            if (this.expectedLength != -1L && this.bytesWritten + byteCount > this.expectedLength) {
                throw sneakyThrow(new ProtocolException("expected " + this.expectedLength + " bytes but received " + (this.bytesWritten + byteCount)));
            } else {
                try {
                    // the delegate may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    if (this.pendingFirstWrite) {
                        this.pendingFirstWrite = false;
                        // ensures the owning call's state is present before the first write
                        ((CallHandle) this.connection.call).state.getClass();
                    }

                    this.delegate.write(source, byteCount);
                    // Counted only after the delegate accepts the bytes, so a failed write adds
                    // nothing.
                    this.bytesWritten += byteCount;
                } catch (IOException e) {
                    throw sneakyThrow(this.handleError(e));
                }
            }
        } else {
            Preconditions2.failIllegalStateMessage("closed");
        }
    }

    @Override
    public final void flush() {
        try {
            // the delegate may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            this.flushDelegate();
        } catch (IOException e) {
            throw sneakyThrow(this.handleError(e));
        }
    }

    public final void flushDelegate() {
        this.delegate.flush();
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final void close() {
        if (!this.closed) {
            // Set before the length check, so a later close does nothing even if this one throws.
            this.closed = true;
            // A body shorter than declared fails here, e.g. limit 10 with only 7 bytes written.
            if (this.expectedLength != -1L && this.bytesWritten != this.expectedLength) {
                throw sneakyThrow(new ProtocolException("unexpected end of stream"));
            } else {
                try {
                    // the delegate may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    this.closeDelegate();
                    // With no error, this reports normal completion to the connection through the
                    // same once-only path.
                    this.handleError((IOException)null);
                } catch (IOException e) {
                    throw sneakyThrow(this.handleError(e));
                }
            }
        }
    }

    public final void closeDelegate() {
        this.delegate.close();
    }

    /**
     * The first call forwards to NetworkRegistry.completeBody and returns its result; later calls
     * return their argument unchanged, so the connection is told only once.
     */
    public final IOException handleError(IOException e) {
        if (this.errorReported) {
            return e;
        } else {
            this.errorReported = true;
            return NetworkRegistry.completeBody(this.connection, this.suppressErrors, e, 4);
        }
    }

    @Override
    public final String toString() {
        return FixedLengthSink.class.getSimpleName() + '(' + this.delegate + ')';
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
