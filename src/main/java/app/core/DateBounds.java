/*
 * Holds a zero constant and the epoch-day numbers of LocalDate.MIN and LocalDate.MAX, computed
 * once when the class loads.
 */
package app.core;

import java.time.LocalDate;

public abstract class DateBounds {

    public static final int zero;

    public static final long minEpochDay;

    public static final long maxEpochDay;

    static {
        zero = 0;
        minEpochDay = LocalDate.MIN.toEpochDay();
        maxEpochDay = LocalDate.MAX.toEpochDay();
    }
}
