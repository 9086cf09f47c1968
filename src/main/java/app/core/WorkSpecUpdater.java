package app.core;

import androidx.work.impl.WorkDatabase;

public final class WorkSpecUpdater {
    static {
        WorkerHelper.tag("WMFgUpdater");
    }

    public final WorkSpecDao workSpecDao;
    public final CameraController workerDao;
    public final MetricsRecorder updater;

    public WorkSpecUpdater(WorkDatabase workDatabase, WorkSpecDao workSpecDao, CameraController workerDao) {
        this.workSpecDao = workSpecDao;
        this.workerDao = workerDao;
        // The updater comes from the database given here, and is read once at construction.
        this.updater = workDatabase.const_();
    }
}
