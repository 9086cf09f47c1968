/*
 * Continuation state for CoroutineOwner2.process. Its fields keep the coroutine, launcher,
 * completion flag and last result across suspension, and resuming re-enters process with this
 * object.
 */
package app.core;

import app.core.kb0;

public final class SuspendContinuation7 extends kb0 {
    public CoroutineOwner2 coroutine;
    public boolean completed;
    public Object lastResult;
    public CoroutineContext2 launcher;
    public final CoroutineOwner2 owner;
    public int stateFlags;

    public SuspendContinuation7(CoroutineOwner2 coroutineOwner2, kb0 completion) {
        super(completion);
        this.owner = coroutineOwner2;
    }

    @Override // o.kb0
    public final Object return_(Object result) {
        this.lastResult = result;
        // The sign bit marks a resumed call, and process is re-entered with false as its first
        // argument.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.process(false, this);
    }
}
