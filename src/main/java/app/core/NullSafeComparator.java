/*
 * Compares two Comparables with null ordered before any non-null value: (null, null) gives 0,
 * (null, x) gives -1 and (x, null) gives 1.
 */
package app.core;

public class NullSafeComparator {

    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == null) {
            return comparable2 == null ? 0 : -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }
}
