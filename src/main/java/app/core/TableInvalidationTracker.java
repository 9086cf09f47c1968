/*
 * Tracks table invalidation for the work database. The constructor builds an observer helper that
 * calls back into notifyInvalidatedObservers, then sets up observer storage, a lock, two flows and
 * a monitor, and finally gives the helper its refresh task. waitForInvalidation waits through the
 * helper only while the database is closed or inside a transaction.
 */
package app.core;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class TableInvalidationTracker {
    public final LinkedHashMap observers;
    public final ReentrantLock lock;
    public final Object monitor;
    public final com.appsflyer.COm7 refreshFlow;
    public final com.appsflyer.COm7 writeFlow;
    public final Source observerHelper;
    public final WorkDatabase_Impl database;

    public TableInvalidationTracker(WorkDatabase_Impl workDatabase_Impl,
                                    LinkedHashMap shadowTablesMap,
                                    LinkedHashMap viewTables,
                                    String... tableNames) {
        this.database = workDatabase_Impl;
        // The helper is created first because the refresh task assigned at the end of the
        // constructor is set on it.
        this.observerHelper = new Source(workDatabase_Impl,
                shadowTablesMap,
                viewTables,
                tableNames,
                workDatabase_Impl.queryExecutor,
                new NotifyFunctionReference(1,
                        this, TableInvalidationTracker.class, "notifyInvalidatedObservers",
                        "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 2));
        this.observers = new LinkedHashMap();
        this.lock = new ReentrantLock();
        this.refreshFlow = new com.appsflyer.COm7(this, 23);
        this.writeFlow = new com.appsflyer.COm7(this, 24);
        Collections.newSetFromMap(new IdentityHashMap());
        this.monitor = new Object();
        observerHelper.refreshTask = new QuirkTask(20, this);
    }

    public final Object waitForInvalidation(SuspendLambda suspendingLambda) {
        WorkDatabase_Impl workDatabase_Impl = this.database;
        // An open database outside a transaction returns Unit at once. Otherwise the helper's
        // result is mapped to the suspend marker or to Unit.
        if (!workDatabase_Impl.isOpen() || workDatabase_Impl.inTransaction())
            return this.observerHelper
                    .awaitInvalidation(suspendingLambda) == CoroutineSingletons.COROUTINE_SUSPENDED
                    ? CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE;
        return Unit.INSTANCE;
    }
}
