/*
 * Sizing helpers: grownCapacity adds about one seventh (7 gives 8, 15 gives 17), and bitMask
 * returns all ones up to i's highest bit (5 gives 7, 0 or less gives 0).
 */
package app.core;

public abstract class BitUtils {
    public static final long[] MASKS = {-9187201950435737345L, -1L};

    static {
        new androidx.collection.MutableScatterMap(0);
    }

    public static final int grownCapacity(int i) {
        return i == 7 ? 8 : ((i - 1) / 7) + i;
    }

    public static final int bitMask(int i) {
        if (i > 0) {
            return (-1) >>> Integer.numberOfLeadingZeros(i);
        }
        return 0;
    }
}
