/*
 * Gives a read-only List view of an int array without copying it, boxing each value to Integer on
 * read. Writes made to the array show up through the list. Searches only match Integer arguments,
 * so any other type gives false or -1.
 */
package app.core;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

public final class IntArrayList extends AbstractList implements RandomAccess {
    public final int[] values;

    public IntArrayList(int[] values) {
        super();
        this.values = values;
    }

    @Override
    public final boolean contains(Object obj) {
        // A Long 3L is not matched even if the array holds 3, because only Integer passes this
        // check.
        if (!(obj instanceof Integer)) {
            return false;
        }
        int intValue = ((Number) obj).intValue();
        return ArraysKt.contains(this.values, intValue);
    }

    @Override
    public final Object get(int i) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException from the array
        // access.
        return Integer.valueOf(this.values[i]);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) obj).intValue();
        int[] values = this.values;
        values.getClass();
        int i = 0;
        // Returns the first match. For [4, 7, 4], indexOf(4) gives 0.
        for (int element : values) {
            if (intValue == element) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.values.length == 0;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) obj).intValue();
        int[] values = this.values;
        values.getClass();
        // Scans from the end, so for [4, 7, 4] lastIndexOf(4) gives 2.
        for (int index = values.length - 1; index >= 0; index--) {
            if (intValue == values[index]) {
                return index;
            }
        }
        return -1;
    }

    /**
     * This is the size the Kotlin AbstractList reports, which is the length of the shared array.
     */
    @Override
    public final int getSize() {
        return this.values.length;
    }
}
