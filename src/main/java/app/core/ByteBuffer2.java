package app.core;

import java.util.Arrays;

/**
 * The backing array can be longer than count. Only the first count bytes hold data.
 */
public final class ByteBuffer2 extends PositionHolder {
    public byte[] buffer;
    public int count;

    // Grows the buffer to hold at least i bytes, at least doubling its size
    @Override
    public final void ensureCapacity(int i) {
        byte[] bArr = this.buffer;
        if (bArr.length < i) {
            // For example, at length 16 a request for 20 grows the array to 32, and a request for
            // 40 grows it to 40.
            int length = bArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.buffer = Arrays.copyOf(bArr, i);
        }
    }

    @Override
    public final Object getBuffer() {
        // Returns a copy trimmed to count, so later writes do not change it.
        return Arrays.copyOf(this.buffer, this.count);
    }

    @Override
    public final int getPosition() {
        return this.count;
    }
}
