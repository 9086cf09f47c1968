/*
 * Wraps a ByteBuffer as an InputStream that reads from its current position and advances it,
 * supporting mark and reset through a saved position. It reports end of stream as -1 once the
 * buffer has no bytes remaining.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {

    // Fields.

    public final ByteBuffer buffer;
    /**
     * -1 means no mark, and reset then throws.
     */
    public int markedPosition;

    // Life.

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        this.markedPosition = -1;
    }

    // Overridden.

    public final int available() {
        return this.buffer.remaining();
    }
    /**
     * The read limit is ignored; the mark stays valid until the next mark call.
     */
    public final synchronized void mark(int aValue) {
        this.markedPosition = this.buffer.position();
    }
    public final boolean markSupported() {
        return true;
    }
    public final int read(byte[] content, int offset, int length) {
        if (!this.buffer.hasRemaining()) return -1;
        // Reads are clamped to the bytes left, for example a 100-byte request with 40 remaining
        // returns 40.
        int localLength = Math.min(length, this.buffer.remaining());
        this.buffer.get(content, offset, localLength);
        return localLength;
    }
    public final synchronized void reset() throws IOException {
        int tempPosition = this.markedPosition;
        if (tempPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) this.buffer).position(tempPosition);
    }
    public final long skip(long diff) {
        // Returns -1 rather than 0 when nothing remains; otherwise skips at most the remaining
        // bytes.
        if (!this.buffer.hasRemaining()) return -1;
        long localDiff = Math.min(diff, this.buffer.remaining());
        ((Buffer) this.buffer).position((int) (this.buffer.position() + localDiff));
        return localDiff;
    }
    public final int read() {
        if (!this.buffer.hasRemaining()) return -1;
        // The mask turns signed bytes into the 0..255 range, so -1 stays reserved for end of
        // stream.
        return this.buffer.get() & 255;
    }
}
