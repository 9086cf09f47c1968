/*
 * Runs metric reads and writes against a Room database, each as one blocking
 * DBUtil.performBlocking call given a small task object. Reads return the cast result of a
 * NameLookup; writes submit an EventRecord, a LongRecord or another record task. Each method calls
 * getClass on its arguments first, so a null argument throws NullPointerException before the
 * database is touched.
 */
package app.core;

import androidx.room.RoomDatabase;

public final class MetricsRecorder {
    public final RoomDatabase runner;
    public final MetricCache cache;

    public MetricsRecorder(RoomDatabase runner) {
        this.runner = runner;
        this.cache = new MetricCache(4);
    }

    public final WorkSpec getCounter(String name) {
        name.getClass();
        // Lookups pass true, false to performBlocking and cast its result. All record methods pass false,
        // true.
        return (WorkSpec) androidx.room.util.DBUtil.performBlocking(this.runner, true, false, new NameLookup(name, 8));
    }

    public final MetricTag getTimer(String name) {
        name.getClass();
        return (MetricTag) androidx.room.util.DBUtil.performBlocking(this.runner, true, false, new NameLookup(name, 9));
    }

    public final void recordEvent(int value, String name) {
        name.getClass();
        androidx.room.util.DBUtil.performBlocking(this.runner, false, true, new EventRecord(name, value, 1));
    }

    public final void recordInt(int value, String name) {
        name.getClass();
        androidx.room.util.DBUtil.performBlocking(this.runner, false, true, new EventRecord(value, name));
    }

    public final void recordDuration(String name, long value) {
        name.getClass();
        // LongRecord takes a mode after the name, 1 here and 0 in recordLong, so the same name and
        // value build different tasks.
        androidx.room.util.DBUtil.performBlocking(this.runner, false, true, new LongRecord(name, 1, value));
    }

    /**
     * performBlocking must return a Number here, or the cast throws ClassCastException.
     */
    public final void recordLong(String name, long value) {
        name.getClass();
        ((Number) androidx.room.util.DBUtil.performBlocking(this.runner, false, true, new LongRecord(name, 0, value))).intValue();
    }

    public final void recordTag(MetricTag tag, String name) {
        // Both arguments are null-checked before the task runs; the task's integer result is read
        // and then discarded.
        tag.getClass();
        name.getClass();
        ((Number) androidx.room.util.DBUtil.performBlocking(this.runner, false, true, new com.appsflyer.Lpt9(tag, 15, name))).intValue();
    }
}
