/*
 * Holds one suspended call to owner.execute. Its fields keep the call's data across suspension,
 * and invokeSuspend stores the resumed result and calls execute again with this object.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class SuspendContinuationState extends AbstractCoroutine {

    // Fields.

    public final CoroutineOwner2 owner;
    public int resumeFlags;
    public CoroutineOwner2 outer;
    public CoroutineContext2 context6;
    public Function1 block;
    public String tag;
    public Object result;

    // Life.

    public SuspendContinuationState(
            CoroutineOwner2 owner,
            AbstractCoroutine continuation
    ) {
        super(continuation);
        this.owner = owner;
    }

    // Implemented.

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and keeps the existing flag bits before re-entering execute.
        this.resumeFlags = this.resumeFlags | 0x80000000;
        // Both explicit arguments are null; execute gets what it needs from this continuation's
        // fields.
        return this.owner.execute(null, null, this);
    }
}
