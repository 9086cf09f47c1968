package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class LongCounter {
    // Updater looks the field up by its name.
    public static final AtomicLongFieldUpdater updater = AtomicLongFieldUpdater.newUpdater(LongCounter.class, "counter");
    /**
     * Must remain a volatile long for the updater to accept it.
     */
    public volatile long counter;

    public final String toString() {
        return String.valueOf(this.counter);
    }
}
