/*
 * Coroutine frame holding the suspended state of the owner's runSuspended call.
 */
package app.core;

public final class SuspendResumeState extends AbstractCoroutine {
    public final EventHandler2 owner;
    public int labelBits;
    public RequestCloseById pendingResult;
    public String pendingKey;
    public Object pendingValue;

    public SuspendResumeState(EventHandler2 owner,
                              AbstractCoroutine completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        // Setting the sign bit marks the label as resumed before the owner's method is re-entered
        // with this frame.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner
                .runSuspended(null, this);
    }
}
