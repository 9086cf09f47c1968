/*
 * Growable char buffer: ensureCapacity enlarges buffer, getBuffer returns a copy trimmed to
 * length, and getPosition reports length.
 */
package app.core;

import java.util.Arrays;

public final class CharArrayBuilder extends PositionHolder {
    public int length;
    public char[] buffer;

    @Override
    public final void ensureCapacity(int index) {
        char[] current = this.buffer;
        if (current.length < index) {
            int length2 = current.length * 2;
            if (index < length2) {
                index = length2;
            }
            this.buffer = Arrays.copyOf(current, index);
        }
    }

    @Override
    public final Object getBuffer() {
        char[] current = this.buffer;
        int i = this.length;
        return Arrays.copyOf(current, i);
    }

    @Override
    public final int getPosition() {
        return this.length;
    }
}
