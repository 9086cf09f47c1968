/*
 * Growable int buffer behind PositionHolder: elements holds the capacity, size counts used slots,
 * and getBuffer returns a copy trimmed to size.
 */
package app.core;

import java.util.Arrays;

public final class IntArrayList2 extends PositionHolder {
    public int[] elements;
    public int size;

    @Override // app.core.PositionHolder
    public final void ensureCapacity(int capacity) {
        // Grows to the larger of the requested capacity and double the current length. For
        // example, length 8 asked for 10 grows to 16, and asked for 20 grows to 20.
        if (this.elements.length < capacity) {
            int[] current = this.elements;
            int length = current.length * 2;
            if (capacity < length) {
                capacity = length;
            }
            this.elements = Arrays.copyOf(current, capacity);
        }
    }

    @Override // app.core.PositionHolder
    public final Object getBuffer() {
        return Arrays.copyOf(this.elements, this.size);
    }

    @Override // app.core.PositionHolder
    public final int getPosition() {
        return this.size;
    }
}
