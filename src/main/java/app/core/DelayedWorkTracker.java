/*
 * Keeps a WorkManager Scheduler and a RunnableScheduler, and starts with an empty map for pending
 * work.
 */
package app.core;

import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int INITIAL_COUNT = 0;
    public final Scheduler scheduler;
    public final RunnableScheduler writer;
    public final HashMap pendingWork;

    static {
        // Runs once when the class loads and builds the prefixed log tag.
        Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(Scheduler scheduler, RunnableScheduler writer, Clock adapter) {
        this.scheduler = scheduler;
        this.writer = writer;
        this.pendingWork = new HashMap();
    }
}
