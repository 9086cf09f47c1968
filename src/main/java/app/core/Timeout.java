/*
 * Tracks an optional absolute deadline and a relative timeout, both in nanoseconds, through
 * chaining setters. throwIfReached turns thread interruption or a passed deadline into
 * InterruptedIOException.
 */
package app.core;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
    public static final NoOpDeadline NONE = new NoOpDeadline();
    /**
     * Compared against System.nanoTime, so it is a point on that clock, not a duration.
     */
    public long deadlineNanos;
    public boolean hasDeadline;
    public long timeoutNanos;

    /**
     * Only the flag is cleared; deadlineNanos keeps its old value but is ignored until
     * withDeadline sets it again.
     */
    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0L;
        return this;
    }

    public long deadlineNanos() {
        if (this.hasDeadline) {
            return this.deadlineNanos;
        }
        // Asking for the deadline when none is set is reported as an error through ErrorThrower.
        ErrorThrower.fail("No deadline");
        return 0L;
    }

    public boolean hasDeadline() {
        return this.hasDeadline;
    }

    /**
     * Converts milliseconds to nanoseconds, so 250 becomes 250,000,000, and TimeUnit caps values
     * that would overflow at Long.MAX_VALUE. A negative value is rejected with a message built
     * from it.
     */
    public Timeout timeout(long j) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        timeUnit.getClass();
        if (j >= 0) {
            this.timeoutNanos = timeUnit.toNanos(j);
            return this;
        }
        ErrorThrower.failIllegalArgument(StringUtils.concat(j, "timeout < 0: "));
        return null;
    }

    public Timeout withDeadline(long j) {
        this.hasDeadline = true;
        this.deadlineNanos = j;
        return this;
    }

    public void throwIfReached() throws InterruptedIOException {
        // Interruption is checked first, and isInterrupted leaves the thread's flag set.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        // Subtracting before comparing with zero keeps the check correct even if nanoTime wraps
        // around.
        if (this.hasDeadline && this.deadlineNanos - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
