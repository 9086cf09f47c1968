/*
 * Iterates ints from first toward last by step, counting up for a positive step and down
 * otherwise. An empty range starts with hasNextValue false and next set to last, so nextInt throws
 * NoSuchElementException.
 */
package app.core;

public final class IntProgressionIterator extends kotlin.collections.IntIterator {
    public final int last;
    public boolean hasNextValue;
    public final int step;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        super();
        this.step = step;
        this.last = last;
        boolean hasNextValue = false;
        if (step > 0 ? first <= last : first >= last) {
            hasNextValue = true;
        }
        this.hasNextValue = hasNextValue;
        this.next = !hasNextValue ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public final int nextInt() {
        int value = next;
        // Reaching last returns it once and clears hasNextValue. For example, first 1, last 7 and
        // step 3 yield 1, 4 and 7.
        if (value == last) {
            if (hasNextValue) {
                hasNextValue = false;
                return value;
            }
            throw new java.util.NoSuchElementException();
        }
        next = value + step;
        return value;
    }
}
