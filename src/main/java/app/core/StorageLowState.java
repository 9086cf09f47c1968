/*
 * Holds a default state constant of 0 and, when the class loads, asks the WorkManager Logger for a
 * prefixed tag.
 */
package app.core;

import androidx.work.Logger;

public abstract class StorageLowState {

    public static final int DEFAULT_STATE = 0;

    static {
        Logger.tagWithPrefix("StorageNotLowTracker");
    }
}
