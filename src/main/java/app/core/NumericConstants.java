/*
 * Holds defaultFlag, assigned 0 when the class loads.
 */
package app.core;

public abstract class NumericConstants {

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        double d = Math.pow(10.0d, 6.0d);
    }
}
