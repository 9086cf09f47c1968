/*
 * Continuation for a suspending call on SuspendFunctionState. When the call resumes, it stores the
 * result and reenters redeem, passing itself.
 */
package app.core;

public final class SuspendContinuationWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String tag;
    public Object result;
    public int state;
    public final SuspendFunctionState parent;

    public SuspendContinuationWrapper(SuspendFunctionState parent, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the state as resumed, so redeem can tell a resumption from a
        // fresh call.
        this.state |= 0x80000000;
        return this.parent.redeem(null, null, null, null, null, this);
    }
}
