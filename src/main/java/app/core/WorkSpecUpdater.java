/*
 * Holds the collaborators used to update work records: a foreground processor, a task executor and
 * the WorkSpecDao taken from the given WorkManager database. Field names do not follow their
 * types, so go by the declared types.
 */
package app.core;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkSpecUpdater {
    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    /**
     * This field, named workSpecDao, holds the ForegroundProcessor, while the DAO is stored in
     * updater.
     */
    public final ForegroundProcessor workSpecDao;
    public final TaskExecutor workerDao;
    public final WorkSpecDao updater;

    public WorkSpecUpdater(WorkDatabase workDatabase, ForegroundProcessor workSpecDao, TaskExecutor workerDao) {
        this.workSpecDao = workSpecDao;
        this.workerDao = workerDao;
        // The DAO is fetched from the database once, at construction.
        this.updater = workDatabase.workSpecDao();
    }
}
