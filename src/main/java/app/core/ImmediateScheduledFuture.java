/*
 * Exposes an ImmediateFuture as a ScheduledFuture that is always due. getDelay reports 0 in every
 * unit, and compareTo returns -1 against any other Delayed.
 */
package app.core;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends ImmediateFuture implements ScheduledFuture<Object> {
    public ImmediateScheduledFuture(int flags, Object listenerItem) {
        super(flags, listenerItem);
    }

    @Override
    public final int compareTo(Delayed other) {
        return -1;
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return 0L;
    }
}
