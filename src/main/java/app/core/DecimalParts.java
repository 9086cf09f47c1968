/*
 * Splits a long into its value divided by ten (whole) and its last decimal digit (remainder); the
 * boolean argument is not read.
 */
package app.core;

public final class DecimalParts {

    public static final DecimalParts MAX = new DecimalParts(true, Long.MAX_VALUE >> 1);

    public final long whole;
    public final long remainder;

    public DecimalParts(boolean flag, long value) {
        // Java division truncates toward zero, so 1234 gives 123 and 4, and -17 gives -1 and -7.
        this.whole = value / 10;
        this.remainder = value % 10;
    }

}
