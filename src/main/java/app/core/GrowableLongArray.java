/*
 * Keeps long values in a backing array that grows on demand, with size counting the used slots and
 * serving as the position.
 */
package app.core;

import java.util.Arrays;

public final class GrowableLongArray extends PositionHolder
{
    public long[] values;
    public int size;
    
    @Override
    public final Object getBuffer() {
        // Only the first size slots are copied, so the snapshot leaves out spare capacity and is
        // unaffected by later writes to values.
        final long[] copy = Arrays.copyOf(this.values, this.size);
        return new ReadOnlyULongCollection(copy);
    }
    
    @Override
    public final int getPosition() {
        return this.size;
    }
    
    // Grows the backing array so that it holds at least n values.
    @Override
    public final void ensureCapacity(final int n) {
        final long[] values = this.values;
        if (values.length < n) {
            // Doubling keeps the number of regrowths low. For example, length 4 asked for 5
            // becomes 8, while length 4 asked for 20 becomes 20.
            final int n2 = values.length * 2;
            this.values = Arrays.copyOf(values, Math.max(n, n2));
        }
    }
}
