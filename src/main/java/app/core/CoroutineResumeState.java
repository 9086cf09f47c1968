/*
 * Continuation state for a suspend function driven by CoroutineSwitch.runSwitch, holding the
 * resume value, the caller context and temporaries across suspensions.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineResumeState extends AbstractCoroutine {
    public int flags;
    public Object resumeValue;
    public CoroutineContext callerContext;
    public Object tmpResult;
    public Object tmpState;
    public CoroutineContext tmpContext;

    @Override
    public final Object invokeSuspend(Object x) {
        this.resumeValue = x;
        // Sets the sign bit of flags, keeping the lower bits, before re-entering runSwitch with
        // only this object; the other arguments are null.
        this.flags |= Integer.MIN_VALUE;

        return CoroutineSwitch.runSwitch(null, null, null, null, this);
    }

    public CoroutineResumeState(Continuation2 continuation) {
        super(continuation);
    }
}
