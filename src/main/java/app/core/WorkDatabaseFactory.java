package app.core;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that builds a new database-backed component on each call. The kind value picks which
 * one. Any kind above 5 falls through to the preference DAO.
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
                return new WorkSpecDao_Impl(workDatabase_Impl);
            case 1:
                return new DependencyDao_Impl(workDatabase_Impl);
            case 2:
                return new WorkTagDao_Impl(workDatabase_Impl);
            case 3:
                return new SystemIdInfoDao_Impl(workDatabase_Impl);
            case 4:
                return new WorkNameDao_Impl(workDatabase_Impl);
            case 5:
                return new ResultHolder(workDatabase_Impl);
            default:
                return new PreferenceDao_Impl(workDatabase_Impl);
        }
    }
}
