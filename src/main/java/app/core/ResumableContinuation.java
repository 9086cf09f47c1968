/*
 * Holds continuation state for a suspending call into Source.process, keeping values in fields
 * across suspension.
 */
package app.core;

public final class ResumableContinuation extends AbstractCoroutine {
    public int offset;
    public int count;
    public String[] names;
    public String tag;
    public SuspendFetcher owner;
    public final Source hostState;
    public Object result;
    public int label;

    public ResumableContinuation(final Source hostState, final AbstractCoroutine continuation) {
        super(continuation);
        this.hostState = hostState;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption, so process carries on
        // from the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.hostState.process(null, 0, this);
    }
}
