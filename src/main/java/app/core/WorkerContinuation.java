/*
 * Continuation for a ConstraintTrackingWorker suspend call. On resumption it stores the result,
 * sets the top bit of state and re-enters the worker's package__2 with itself.
 */
package app.core;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.core.kb0;

public final class WorkerContinuation extends kb0 {

    public Object result;

    public WorkerCallback callback;

    public int state;

    public final ConstraintTrackingWorker worker;

    public WorkerContinuation(ConstraintTrackingWorker constraintTrackingWorker, kb0 completion) {
        super(completion);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object return_(Object obj) {
        this.result = obj;
        // Only the top bit is set, and the other bits of state stay unchanged.
        this.state |= 0x80000000;
        return this.worker.package__2(this);
    }
}
