package app.core;

import android.util.Range;

/**
 * Integer ranges.
 */
public abstract class IntegerRanges {

    /**
     * Range of 0 to 0 (inclusive).
     */
    public static final Range zeroRange = new Range(0, 0);

}
