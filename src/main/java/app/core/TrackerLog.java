/*
 * Its static initialiser sets tag to zero and builds a prefixed logger tag for ConstraintTracker.
 */
package app.core;

import androidx.work.Logger;

public abstract class TrackerLog {
    public static final int tag;

    static {
        tag = 0;
        Logger.tagWithPrefix("ConstraintTracker");
    }
}
