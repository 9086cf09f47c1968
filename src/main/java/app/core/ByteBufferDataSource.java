/*
 * Serves media reads from an in-memory ByteBuffer. Each readAt moves the buffer's own position, so
 * all reads share that state.
 */
package app.core;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        ByteBuffer bb = this.buffer;
        if (position >= bb.limit())
            return -1;

        ((Buffer) bb).position((int) position);
        // With limit 100, position 90 and size 32, only 10 bytes remain, so 10 are copied and
        // returned.
        int n = Math.min(size, bb.remaining());
        bb.get(buffer, offset, n);
        return n;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
        // No-op for ByteBuffer
    }
}
