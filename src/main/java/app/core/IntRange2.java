/*
 * An inclusive range check: new IntRange2(3, 5) contains 3, 4 and 5 but not 6, and with first
 * above last it contains nothing.
 */
package app.core;

/**
 * A closed range of whole numbers, from first to last.
 */
public final class IntRange2 {
    public final int first;
    public final int last;

    public IntRange2(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean contains(int value) {
        return first <= value && value <= last;
    }
}
