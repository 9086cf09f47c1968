/*
 * Does all its work in a static initializer: it derives a capacity from BitUtils, builds a long
 * mask array sized for it and fills it with one repeated word, sets one byte, then publishes
 * bitmasks as an empty array.
 */
package app.core;

import java.util.Arrays;

public abstract class BitmaskTable {

    public static final long[] bitmasks;

    static {
        long[] masks = BitUtils.MASKS;
        int size = 0;
        int newCapacity = BitUtils.grownCapacity(size);
        if (newCapacity > 0) {
            int bitMask = BitUtils.bitMask(newCapacity);
            // A positive grown capacity is raised to at least 7; zero or less stays 0.
            newCapacity = Math.max(7, bitMask);
        } else newCapacity = 0;
        if (newCapacity != 0) {
            // Adds 15 to the capacity, rounds down to a multiple of 8 bytes and divides by 8 to
            // count longs; capacity 7 gives (22 & ~7) >> 3 = 2.
            masks = new long[(((newCapacity + 16) - 1) & (~7)) >> 3];
            Arrays.fill(masks, 0, masks.length, -9187201950435737472L);
        }
        // Mark the byte at index newCapacity as fully set.
        masks[newCapacity >> 3] = masks[newCapacity >> 3] & ~(0xFFL << ((newCapacity & 7) << 3)) | (0xFFL << ((newCapacity & 7) << 3));
        long[] values = new long[newCapacity];
        bitmasks = new long[0];
    }
}
