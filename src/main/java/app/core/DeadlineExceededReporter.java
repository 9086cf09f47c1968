/*
 * When run, closes a call's listener with a DEADLINE_EXCEEDED status whose description gives the
 * deadline in seconds, the name resolution delay and the details gathered in a
 * NetworkConstraintSet. The state and deadline are fixed at construction.
 */
package app.core;

import io.grpc.Status;

import java.util.Locale;

public final class DeadlineExceededReporter implements Runnable {
    public final long deadlineNanos;
    public final DeadlineState reporter;

    public DeadlineExceededReporter(DeadlineState deadlineState, long deadlineNanos) {
        this.reporter = deadlineState;
        this.deadlineNanos = deadlineNanos;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object[] formatArgs;
        Locale locale = Locale.US;
        NetworkConstraintSet networkConstraintSet = new NetworkConstraintSet(5);
        DeadlineState deadlineState = this.reporter;
        // The listener adds its details to the set here, and the set's text is appended at the end
        // of the message.
        deadlineState.listener.addDetail(networkConstraintSet);
        long deadline = this.deadlineNanos;
        // Sign and magnitude are split so that negative values print correctly. For example,
        // -1500000000 gives seconds 1 and nanos 500000000, which prints as "-1.500000000s".
        long seconds = Math.abs(deadline) / 1000000000L;
        long nanos = Math.abs(deadline) % 1000000000L;
        StringBuilder sb = new StringBuilder("deadline exceeded after ");
        if (deadline < 0) {
            sb.append('-');
        }
        sb.append(seconds);
        sb.append(String.format(locale, ".%09d", Long.valueOf(nanos)));
        sb.append("s. ");
        formatArgs = new Object[1];
        Long delay = (Long) deadlineState.attributes.get(ActivityOptionsBase.NAME_RESOLUTION_DELAY);
        // A missing delay attribute is reported as 0 seconds.
        formatArgs[0] = Double.valueOf(delay == null ? 0.0d : delay.longValue() / DeadlineState.NANOS_PER_SECOND);
        sb.append(String.format(locale, "Name resolution delay %.9f seconds. ", formatArgs));
        sb.append(networkConstraintSet);
        deadlineState.listener.close(Status.DEADLINE_EXCEEDED.augmentDescription(sb.toString()));
    }
}
