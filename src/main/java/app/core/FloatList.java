/*
 * Growable float buffer: data holds the storage, size counts used slots, and getBuffer returns a
 * copy of only those slots.
 */
package app.core;

import java.util.Arrays;

public final class FloatList extends PositionHolder {

    public float[] data;
    public int size;

    @Override 
    public void ensureCapacity(int newPosition) {
        float[] old = this.data;
        // Grow to at least double the current capacity.
        if (old.length < newPosition) {
            int expand = old.length * 2;
            // If the request exceeds double, it is used exactly: length 4 and request 10 give 10.
            if (newPosition >= expand) {
                expand = newPosition;
            }
            this.data = Arrays.copyOf(old, expand);
        }
    }

    @Override 
    public int getPosition() {
        return this.size;
    }

    @Override 
    public Object getBuffer() {
        return Arrays.copyOf(this.data, this.size);
    }
}
