/*
 * Growable int buffer. data holds the values and size counts how many of them are in use.
 * getBuffer copies exactly size values into an IntArrayView.
 */
package app.core;

import java.util.Arrays;

public final class IntArrayBuilder extends PositionHolder {
    public int[] data;
    public int size;

    @Override
    public final void ensureCapacity(final int n) {
        final int[] data = this.data;
        if (data.length < n) {
            // The array grows to at least double its old length, or to n if that is larger. With
            // length 8, n = 10 gives 16 and n = 20 gives 20.
            final int n2 = data.length * 2;
            if (n < n2) {
                this.data = Arrays.copyOf(data, n2);
            }
            else {
                this.data = Arrays.copyOf(data, n);
            }
        }
    }

    @Override
    public final Object getBuffer() {
        return new IntArrayView(Arrays.copyOf(this.data, this.size));
    }

    @Override
    public final int getPosition() {
        return this.size;
    }
}
