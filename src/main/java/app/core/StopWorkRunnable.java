/*
 * Runnable that stops one work item, identified by its token's spec id. The entry is looked up
 * under the manager's lock and dispatched with the stored attempt id after the lock is released.
 * With forceReschedule set, the entry is always fetched or created and then dispatched. Otherwise
 * it is dispatched only when the id is not pending and the token is in that id's waiting set.
 */
package app.core;

public final class StopWorkRunnable implements Runnable {
    public final WorkSpecDao manager;
    public final int attemptId;
    public final boolean forceReschedule;
    public final ResolverHolder workSpec;

    public StopWorkRunnable(WorkSpecDao workManagerImpl, ResolverHolder startStopToken, boolean z, int i2) {
        // Both arguments are null-checked here, so a missing manager or token fails at
        // construction rather than in run.
        workManagerImpl.getClass();
        startStopToken.getClass();
        this.manager = workManagerImpl;
        this.workSpec = startStopToken;
        this.forceReschedule = z;
        this.attemptId = i2;
    }

    @Override
    public final void run() {
        boolean forceReschedule = this.forceReschedule;
        WorkSpecDao manager = this.manager;
        ResolverHolder workSpec = this.workSpec;
        if (forceReschedule) {
            int i = this.attemptId;
            manager.getClass();
            String workSpecId = workSpec.source.id;
            WorkEntry entry;
            // The lock guards only the map lookup; dispatchAttempt is called after it is released.
            synchronized (manager.lock) {
                entry = manager.getOrCreateEntry(workSpecId);
            }
            WorkSpecDao.dispatchAttempt(entry, i);
        } else {
            int i2 = this.attemptId;
            manager.getClass();
            String workSpecId = workSpec.source.id;
            WorkEntry entry = null;
            // Only a waiting token that is not pending yet gets its entry stopped
            boolean found = false;
            synchronized (manager.lock) {
                // A pending id leaves entry null and found false, so nothing is dispatched.
                if (manager.pending.get(workSpecId) != null) {
                    WorkerHelper.getInstance().getClass();
                } else {
                    java.util.Set set = (java.util.Set) manager.waiting.get(workSpecId);
                    // An id with no waiting set, or a set that lacks this token, is skipped the
                    // same way.
                    if (set != null && set.contains(workSpec)) {
                        entry = manager.getOrCreateEntry(workSpecId);
                        found = true;
                    }
                }
            }
            if (found) {
                WorkSpecDao.dispatchAttempt(entry, i2);
            }
        }
        WorkerHelper instance = WorkerHelper.getInstance();
        WorkerHelper.tag("StopWorkRunnable");
        ResolverHolder startStopToken2 = this.workSpec;
        String id = startStopToken2.source.id;
        instance.getClass();
    }
}
