package app.core;

import androidx.room.RoomDatabase;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public abstract class Schedulers {
    public static final int limit;

    static {
        limit = 0;
        WorkerHelper.tag("Schedulers");
    }

    /**
     * A null or empty sink list returns before any database work.
     */
    public static void scheduleWork(Bridge bridge, WorkDatabase workDatabase, List list) {
        if (list == null || list.size() == 0) {
            return;
        }
        MetricsRecorder_JobSpecDao dao = workDatabase.const_();
        // The three queries run between abstract_ and the public_ call in finally, which runs even
        // when a query throws.
        workDatabase.abstract_();
        List eligibleList;
        List allEligibleList;
        try {
            RoomDatabase callback8 = dao.runner;
            RoomDatabase runner = dao.runner;
            List limitedList = (List) androidx.room.util.DBUtil.performBlocking(callback8, true, false, new QueryCallable(27));
            // Both lists are stamped with the schedule time before any sink receives them.
            markScheduled(dao, (TimeSource) bridge.timeSource, limitedList);
            eligibleList = (List) androidx.room.util.DBUtil.performBlocking(runner, true, false, new QueryCallable(25));
            markScheduled(dao, (TimeSource) bridge.timeSource, eligibleList);
            // The first query's results are appended after the second's, so the second query's
            // entries come first.
            eligibleList.addAll(limitedList);
            allEligibleList = (List) androidx.room.util.DBUtil.performBlocking(runner, true, false, new CleanupCallable(0));
            workDatabase.implements_();
        } finally {
            workDatabase.public_();
        }
        if (eligibleList.size() > 0) {
            WorkEntry[] entries = (WorkEntry[]) eligibleList.toArray(new WorkEntry[eligibleList.size()]);
            // Sinks whose isClosed is true receive the eligible entries; the others receive the
            // entries from the last query.
            for (Sink2 sink2 : (List<Sink2>) list) {
                if (sink2.isClosed()) {
                    sink2.writeAll(entries);
                }
            }
        }
        if (allEligibleList.size() > 0) {
            WorkEntry[] entries2 = (WorkEntry[]) allEligibleList.toArray(new WorkEntry[allEligibleList.size()]);
            for (Sink2 sink22 : (List<Sink2>) list) {
                if (!sink22.isClosed()) {
                    sink22.writeAll(entries2);
                }
            }
        }
    }

    public static void markScheduled(MetricsRecorder_JobSpecDao dao, TimeSource timeSource, List list) {
        // timeSource is unused; every entry gets the same System.currentTimeMillis value.
        if (list.size() > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            for (WorkEntry entry : (List<WorkEntry>) list) {
                dao.setScheduleTime(entry.id, currentTimeMillis);
            }
        }
    }
}
