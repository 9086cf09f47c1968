package app.core;

import androidx.room.RoomDatabase;

/**
 * Holds one database reference, fixed at construction.
 */
public final class ResultHolder {
    public final RoomDatabase result;

    public ResultHolder(RoomDatabase result) {
        this.result = result;
    }
}
