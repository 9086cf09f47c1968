/*
 * Holds an HTTP header list as one flat array that alternates names and values, as findValue's
 * step-2 walk shows. Equality and hashing compare the whole array in order. Iteration yields
 * name/value Pairs, and findValue matches names case-insensitively and returns the last match.
 * toString prints one "name: value" line per pair and masks values whose names ByteUtil.isRedacted
 * flags.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Pair;

public final class Headers implements Iterable, KMappedMarker {
    /**
     * Shared instance with no headers, so its size is 0.
     */
    public static final Headers EMPTY = new Headers(new String[0]);
    public final String[] namesAndValues;

    public Headers(String[] strArr) {
        // A null array throws NullPointerException; the array is stored as passed, not copied.
        strArr.getClass();
        this.namesAndValues = strArr;
    }

    /**
     * Order matters, so the same headers in a different order are not equal.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof Headers) {
            return Arrays.equals(this.namesAndValues, ((Headers) obj).namesAndValues);
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override
    public final Iterator iterator() {
        int size = size();
        Pair[] pairArr = new Pair[size];
        for (int i = 0; i < size; i++) {
            pairArr[i] = new Pair(Helpers2.getNameAt(this, i), Helpers2.getValueAt(this, i));
        }
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(pairArr);
    }

    public final String findValue(String str) {
        String[] strArr = this.namesAndValues;
        strArr.getClass();
        // Starts at the last name slot; last is the lowest slot the downward step-2 walk reaches,
        // so length 6 gives i = 4 and visits 4, 2, 0. An empty array gives i = -2, which fails the
        // check and returns null.
        int i = strArr.length - 2;
        int last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(i, 0, -2);
        if (last <= i) {
            // Walk the names from the end towards the start, two slots at a time.
            for (; !str.equalsIgnoreCase(strArr[i]); i -= 2) {
                // Returns null once the lowest name slot has been compared without a match.
                if (i == last) {
                    return null;
                }
            }
            // Because the walk runs backwards, a repeated name yields its last value.
            return strArr[i + 1];
        }
        return null;
    }

    public final int size() {
        // Counts pairs; an odd trailing slot is dropped by the integer division.
        return this.namesAndValues.length / 2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int size = size();
        for (int i = 0; i < size; i++) {
            String nameAt = Helpers2.getNameAt(this, i);
            String valueAt = Helpers2.getValueAt(this, i);
            sb.append(nameAt);
            sb.append(": ");
            // A fixed placeholder replaces the value, so a flagged header's value never appears in
            // the text.
            if (ByteUtil.isRedacted(nameAt)) {
                valueAt = "\u2588\u2588";
            }
            sb.append(valueAt);
            sb.append("\n");
        }
        return sb.toString();
    }
}
