/*
 * Reads a single Long from a Room database by key, blocking the calling thread until the query
 * returns.
 */
package app.core;

public final class LongPreferenceStore {
    public final androidx.room.RoomDatabase store;
    public final ValueCache cache;

    public LongPreferenceStore(androidx.room.RoomDatabase store) {
        this.store = store;
        this.cache = new ValueCache(1);
    }

    public final Long getLong(String typeid) {
        ValueKey k = new ValueKey(typeid, 3);
        // The result is cast to Long, so a query that yields another type throws
        // ClassCastException.
        return (Long) androidx.room.util.DBUtil.performBlocking(store, true, false, k);
    }
}
