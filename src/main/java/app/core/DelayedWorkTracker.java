package app.core;

import java.util.HashMap;

/**
 * Holds a scheduler, a writer and a pending-work map that starts empty.
 */
public final class DelayedWorkTracker {
    public static final int INITIAL_COUNT = 0;
    public final WorkScheduler scheduler;
    public final BaseHandler writer;
    public final HashMap pendingWork;

    static {
        LogTags.create("DelayedWorkTracker");
    }

    public DelayedWorkTracker(WorkScheduler scheduler, BaseHandler writer, MultiSourceAdapter adapter) {
        this.scheduler = scheduler;
        this.writer = writer;
        // HashMap is not synchronized, so access from several threads needs outside locking.
        this.pendingWork = new HashMap();
    }
}
