/*
 * Hands WorkManager work specs to a list of schedulers. scheduleWork runs three queries in one
 * database transaction and uses markScheduled to mark the specs from the first two as scheduled.
 * After the transaction it passes the first two results, joined into one array, to schedulers with
 * limited slots, and the third result to all the others. A null or empty scheduler list returns
 * before the database is touched.
 */
package app.core;

import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.List;

public abstract class Schedulers {
    public static final int limit;

    static {
        limit = 0;
        Logger.tagWithPrefix("Schedulers");
    }

    public static void scheduleWork(Configuration bridge, WorkDatabase workDatabase, List list) {
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecDao dao = workDatabase.workSpecDao();
        // The three queries run between beginTransaction and the endTransaction call in finally, which runs even
        // when a query throws.
        workDatabase.beginTransaction();
        List eligibleList;
        List allEligibleList;
        try {
            List limitedList = dao.getEligibleWorkForSchedulingWithContentUris();
            markScheduled(dao, bridge.getClock(), limitedList);
            // The configured maximum scheduler limit is passed as this query's limit.
            eligibleList = dao.getEligibleWorkForScheduling(bridge.getMaxSchedulerLimit());
            markScheduled(dao, bridge.getClock(), eligibleList);
            // The content-URI specs are appended after this query's specs. For example, 2
            // content-URI specs and 5 other specs give each limited scheduler one array of 7.
            eligibleList.addAll(limitedList);
            allEligibleList = dao.getAllEligibleWorkSpecsForScheduling(200); // work's greedy-scheduler limit
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // The arrays are built and scheduled after endTransaction, so the schedule calls run
        // outside the transaction.
        if (eligibleList.size() > 0) {
            WorkSpec[] entries = (WorkSpec[]) eligibleList.toArray(new WorkSpec[eligibleList.size()]);
            // Schedulers with limited slots receive the eligible entries; the others receive the
            // entries from the last query.
            for (Scheduler sink2 : (List<Scheduler>) list) {
                if (sink2.hasLimitedSchedulingSlots()) {
                    sink2.schedule(entries);
                }
            }
        }
        if (allEligibleList.size() > 0) {
            WorkSpec[] entries2 = (WorkSpec[]) allEligibleList.toArray(new WorkSpec[allEligibleList.size()]);
            for (Scheduler sink22 : (List<Scheduler>) list) {
                if (!sink22.hasLimitedSchedulingSlots()) {
                    sink22.schedule(entries2);
                }
            }
        }
    }

    public static void markScheduled(WorkSpecDao dao, androidx.work.Clock timeSource, List list) {
        if (list.size() > 0) {
            // Every spec in the list gets the same timestamp, read once before the loop.
            long currentTimeMillis = System.currentTimeMillis();
            for (WorkSpec entry : (List<WorkSpec>) list) {
                dao.markWorkSpecScheduled(entry.id, currentTimeMillis);
            }
        }
    }
}
