/*
 * Pipeline stage that records each status as succeeded or failed in the tracker reached through
 * the interceptor, then hands the status to the next stage.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public final class CounterStage extends FrameStage {
    public final ActivityOptionsBase next;
    public final ChainedInterceptor stats;

    public CounterStage(ChainedInterceptor chainedInterceptor, ActivityOptionsBase ActivityOptionsBase) {
        this.stats = chainedInterceptor;
        this.next = ActivityOptionsBase;
    }

    @Override
    public final void onStatus(Status status) {
        CallTracker tracker = this.stats.tracker;
        boolean ok = status.isOk();
        TrackerConfig config = tracker.config;
        // counts only when a target is configured
        if (config.primaryTarget != null || config.secondaryTarget != null) {
            CallCounters counters = tracker.counters;
            // AtomicLong increments mean concurrent callers lose no counts.
            if (ok) {
                ((AtomicLong) counters.succeeded).getAndIncrement();
            } else {
                ((AtomicLong) counters.failed).getAndIncrement();
            }
        }
        // Forwarding happens whether or not anything was counted, so the next stage sees every
        // status.
        this.next.onStatus(status);
    }
}
