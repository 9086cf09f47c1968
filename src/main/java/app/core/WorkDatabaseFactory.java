package app.core;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that builds a new database-backed component on each call. The kind value picks which
 * one. Any kind above 5 falls through to LongPreferenceStore.
 */
public final class WorkDatabaseFactory implements Function0 {
    public final int kind;
    public final WorkDatabase_Impl database;

    public WorkDatabaseFactory(WorkDatabase_Impl workDatabase_Impl, int i) {
        this.kind = i;
        this.database = workDatabase_Impl;
    }

    // Creates the database-backed component selected by kind.
    @Override
    public final Object invoke() {
        int i = this.kind;
        WorkDatabase_Impl workDatabase_Impl = this.database;
        switch (i) {
            case 0:
                return new MetricsRecorder(workDatabase_Impl);
            case 1:
                return new QueryRunner(workDatabase_Impl);
            case 2:
                return new RecordStore(workDatabase_Impl);
            case 3:
                return new EntryStore(workDatabase_Impl);
            case 4:
                return new SessionHolder(workDatabase_Impl);
            case 5:
                return new ResultHolder(workDatabase_Impl);
            default:
                return new LongPreferenceStore(workDatabase_Impl);
        }
    }
}
