/*
 * A growable long array whose logical length is size. values must be set before ensureCapacity is
 * called.
 */
package app.core;

import java.util.Arrays;

public final class LongArrayBuffer extends PositionHolder {
    public long[] values;
    public int size;
    @Override
    public final Object getBuffer() {
        // Returns a copy trimmed to size, so callers never see spare capacity or later writes.
        return Arrays.copyOf(this.values, this.size);
    }
    @Override
    public final int getPosition() {
        return this.size;
    }
    @Override
    public final void ensureCapacity(int newSize) {
        long[] oldData = this.values;
        if (oldData.length < newSize) {
            // Grows to the larger of the request and double the current length. Length 4 with a
            // request of 5 gives 8; with a request of 20 it gives 20. size is left unchanged.
            int newCapacity = oldData.length * 2;
            if (newSize < newCapacity) {
                newSize = newCapacity;
            }
            this.values = Arrays.copyOf(oldData, newSize);
        }
    }
}
