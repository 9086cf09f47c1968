package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicRef {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(AtomicRef.class, Object.class, "value");

    // Named to match the field name looked up by STATE_UPDATER.
    public volatile Object value;

    /**
     * Matches by identity. Retries while the field still holds expect, and returns false once
     * another value is seen.
     */
    public final boolean casValue(Object expect, Object update) {
        while (true) {
            if (STATE_UPDATER.compareAndSet(this, expect, update)) return true;
            if (STATE_UPDATER.get(this) != expect) return false; // some other thread has won
        }
    }

    @Override
    public final String toString() {
        // An unset value prints as "null".
        return String.valueOf(value);
    }
}
