/*
 * Holds the constant NONE and calls Logger.tagWithPrefix once, when the class loads.
 */
package app.core;

import androidx.work.Logger;

public abstract class BatteryNotLowTracker {

    public static final int NONE = 0;

    static {
        Logger.tagWithPrefix("BatteryNotLowTracker");
    }

}
