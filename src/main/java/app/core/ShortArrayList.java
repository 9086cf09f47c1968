/*
 * Growable short array whose buffer snapshot copies only the first size elements.
 */
package app.core;

import java.util.Arrays;

public final class ShortArrayList extends PositionHolder {
    public short[] data;
    public int size;

    @Override
    public final void setPosition(int value) {
        short[] data = this.data;
        // Grows only when too small: capacity doubles unless the request is larger. For example,
        // length 4 asked for 5 becomes 8, while length 4 asked for 20 becomes 20.
        if (data.length < value) {
            int newLength = data.length * 2;
            if (value >= newLength)
                newLength = value;
            data = Arrays.copyOf(data, newLength);
            this.data = data;
        }
    }

    @Override
    public final Object getBuffer() {
        short[] originalBuffer = this.data;
        int size = this.size;

        return new ShortArrayBuffer(Arrays.copyOf(originalBuffer, size));
    }

    @Override
    public final int getPosition() {
        return size;
    }

}
