/*
 * Byte-ordered input that can seek to absolute offsets. Both constructors mark the stream start
 * with an unlimited read limit. seekTo moves forward by skipping the difference, and moves
 * backward by resetting to that mark and skipping from zero. A source stream must support
 * mark/reset, or construction fails.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedInput extends ByteOrderedInput {
    public SeekableByteOrderedInput(final InputStream inputStream) {
        super(inputStream);
        if (inputStream.markSupported()) {
            stream.mark(Integer.MAX_VALUE);
            return;
        }
        ErrorThrower.failIllegalArgumentMessage("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        throw null;
    }

    public SeekableByteOrderedInput(final byte[] array) {
        super(array);
        stream.mark(Integer.MAX_VALUE);
    }

    public final void seekTo(final long n) throws IOException {
        int read;
        // Example: at position 100, seekTo(40) resets to the start and skips 40, while seekTo(150)
        // skips 50. Position must return to 0 along with the stream reset.
        if (super.position > n) {
            super.position = 0;
            stream.reset();
            read = (int)n;
        }
        else {
            read = (int)(n - super.position);
        }
        this.skipFully(read);
    }
}
