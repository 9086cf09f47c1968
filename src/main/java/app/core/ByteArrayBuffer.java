/*
 * A growable byte buffer in which count marks how many bytes are in use.
 */
package app.core;

import java.util.Arrays;

public final class ByteArrayBuffer extends PositionHolder {
    public int count;
    public byte[] buffer;

    @Override
    public final void ensureCapacity(int i) {
        if (this.buffer.length < i) {
            byte[] bArr = this.buffer;
            // The buffer grows to the larger of the request and double its length, so length 16
            // needing 20 gives 32, and needing 40 gives 40.
            int length = bArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.buffer = Arrays.copyOf(bArr, i);
        }
    }

    @Override
    public final Object getBuffer() {
        return new ByteArrayWrapper(Arrays.copyOf(this.buffer, this.count));
    }

    @Override
    public final int getPosition() {
        return this.count;
    }
}
