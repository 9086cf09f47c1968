/*
 * Static helpers over java.util.Arrays and System.arraycopy that copy, slice, fill and wrap
 * arrays. The copy methods take the destination offset first, then the source start and end, then
 * the source and destination arrays, and they copy end minus start elements.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils extends ArrayEquality {
    public ArrayUtils() {
        super(0);
    }

    /**
     * n2 is checked against original.length before copying; Arrays.copyOfRange alone would accept
     * an n2 past the end and pad the result with nulls. For example, n=1 and n2=3 on a 5-element
     * array return elements 1 and 2.
     */
    public static final Object[] copyOfRange(final int n, final int n2, final Object[] original) {
        ArrayBounds.checkToIndex(n2, original.length);
        final Object[] copyOfRange = Arrays.copyOfRange(original, n, n2);
        return copyOfRange;
    }

    // Copies from the start of src; bit 8 of mask copies up to the end of src instead of end.
    public static void copyInts$default(final int end, final int mask, final int[] src, final int[] dest) {
        // The destination offset and the source start are both 0 for every mask; for example, mask
        // 8 with a 4-element src copies all 4 values into dest[0..3].
        copyInts(0, 0, (mask & 8) != 0 ? src.length : end, src, dest);
    }

    // Bit 4 of mask copies from index 0, bit 8 copies up to the end of src.
    public static void copyObjectsDefault(final int start, final int end, final int mask, final Object[] src, final Object[] dest) {
        // Always writes from dest index 0; for example, start 2, end 5 and mask 0 copy src[2..4]
        // into dest[0..2].
        copyObjects(0, (mask & 4) != 0 ? 0 : start, (mask & 8) != 0 ? src.length : end, src, dest);
    }

    public static final List asList(final Object[] array) {
        final List asList = Arrays.asList((Object[])array);
        return asList;
    }

    public static final byte[] copyOfRangeBytes(final byte[] original, final int n, final int n2) {
        ArrayBounds.checkToIndex(n2, original.length);
        final byte[] copyOfRange = Arrays.copyOfRange(original, n, n2);
        return copyOfRange;
    }

    /**
     * Copies n3 - n2 bytes from src[n2] to dest[n]; when n3 is less than n2 the count is negative
     * and System.arraycopy throws IndexOutOfBoundsException.
     */
    public static final void copyBytes(final int n, final int n2, final int n3, final byte[] src, final byte[] dest) {
        System.arraycopy(src, n2, dest, n, n3 - n2);
    }

    public static final void copyInts(final int n, final int n2, final int n3, final int[] src, final int[] dest) {
        System.arraycopy(src, n2, dest, n, n3 - n2);
    }

    public static final void copyObjects(final int n, final int n2, final int n3, final Object[] src, final Object[] dest) {
        System.arraycopy(src, n2, dest, n, n3 - n2);
    }

    public static final void fillRange(final Object[] array, final Object o, final int n, final int n2) {
        Arrays.fill((Object[])array, n, n2, o);
    }

    /**
     * The int argument is ignored, so both constructors pass 0 to ArrayEquality.
     */
    public ArrayUtils(final int i) {
        super(0);
    }
}
