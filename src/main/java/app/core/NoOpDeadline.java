/*
 * Timeout that never expires: every setter returns the same object unchanged, and the check does
 * nothing.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class NoOpDeadline extends Timeout {
    @Override
    public final Timeout timeout(long duration) {
        // The duration is ignored; only the unit constant is touched.
        TimeUnit.MILLISECONDS.getClass();
        return this;
    }

    @Override
    public final Timeout withDeadline(long durationNanos) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }
}
