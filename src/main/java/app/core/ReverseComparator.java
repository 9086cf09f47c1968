/*
 * Orders Comparable values from largest to smallest by swapping the operands of compareTo. For
 * example, compare(1, 2) returns a positive number, so 2 sorts first.
 */
package app.core;

import java.util.Comparator;

public final class ReverseComparator implements Comparator {
    public final static ReverseComparator REVERSE = new ReverseComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Comparable r1 = (Comparable) o1;
        Comparable r2 = (Comparable) o2;
        // A null on either side throws NullPointerException here.
        r1.getClass();
        r2.getClass();
        return r2.compareTo(r1);
    }

    @Override
    public final Comparator reversed() {
        // Reversing this descending order gives natural ascending order.
        return kotlin.comparisons.ComparisonsKt.naturalOrder();
    }
}
