/*
 * Answers a yes-or-no question about one job, chosen by kind. Kind 0 returns TRUE when the work
 * spec is no longer ENQUEUED, or when a periodic or retried spec's next run time is still ahead.
 * Any other kind moves an ENQUEUED job to RUNNING in its recorder and reports whether it did so.
 */
package app.core;

import java.util.concurrent.Callable;

public final class WorkStateCallable implements Callable<Boolean> {

    public final used5 job;
    public final int kind;

    public WorkStateCallable(
        used5 job, int iconRes) {
        // The second constructor argument becomes kind, which selects the branch in call.
        this.kind = iconRes;
        this.job = job;

    }


    @Override
    public final Boolean call() {
        switch (this.kind) {
            case 0:
                WorkSpec spec = this.job.workSpec;
                WorkState state = spec.state;
                if (state != WorkState.ENQUEUED) {
                    int wake = WorkerDefaults.limit;
                    WorkerHelper.getInstance();
                    return Boolean.TRUE;
                }
                // Example: an ENQUEUED one-time spec with runAttemptCount 0 skips the time check
                // and returns FALSE. With runAttemptCount 1 it returns TRUE only while the current
                // time is before calculateNextRunTime.
                if ((spec.isPeriodic() || (spec.state == WorkState.ENQUEUED && spec.runAttemptCount > 0)) && System.currentTimeMillis() < spec.calculateNextRunTime()) {
                    WorkerHelper.getInstance();
                    int wake2 = WorkerDefaults.limit;
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                MetricsRecorder db = this.job.recorder;
                String id = this.job.tag;
                // Only an ENQUEUED job is changed; any other state returns false with no writes.
                if (db.getTimer(id) == WorkState.ENQUEUED) {
                    db.recordTag(WorkState.RUNNING, id);
                    // Runs IdBlock for this id with 15 through Room's DBUtil.performBlocking, not
                    // read-only and inside a transaction. The block's result must be a Number.
                    Number firstHandled = (Number) androidx.room.util.DBUtil.performBlocking(db.runner, false, true, new IdBlock(id, 15));
                    int timedRead = firstHandled.intValue();
                    db.recordInt(-256, id);
                    return true;
                }
                return false;
        }
    }

}
