/*
 * Change listener that, on each onChanged call, builds a runnable from the schedulers, the changed
 * work id, the processor and the database. It hands that runnable to the executor supplied at
 * construction and does no other work itself.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements ChangeListener2 {
    public final Executor executor;
    public final List schedulers;
    public final Bridge processor;
    public final WorkDatabase database;

    public WorkExecutionListener(Executor mBackgroundExecutor,
            List schedulers, Bridge processor,
            WorkDatabase database) {
        executor = mBackgroundExecutor;
        this.schedulers = schedulers;
        this.processor = processor;
        this.database = database;
    }

    @Override
    public final void onChanged(WorkGenerationalId id, boolean needsReschedule) {
        com.appsflyer.internal.COM8 disc = new com.appsflyer.internal.COM8(schedulers, id, processor, database, 8);
        executor.execute(disc);
    }
}
