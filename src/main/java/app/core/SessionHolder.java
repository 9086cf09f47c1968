package app.core;

import androidx.room.RoomDatabase;

/**
 * Holds a session configuration together with its pending queue.
 */
public final class SessionHolder {
    /**
     * Each holder gets its own new pending queue, and the config is only referenced.
     */
    public SessionHolder(final RoomDatabase config) {
        this.config = config;
        this.pending = new PendingQueue(3);
    }

    public final RoomDatabase config;
    public final PendingQueue pending;
}
