package app.core;

/**
 * Continuation state for a suspending SuspendBlock.handle call. On resumption it stores the
 * result, sets the sign bit of label and calls handle again with itself.
 */
public final class SuspendContinuation9 extends ContinuationImpl {
    public Object result;
    public int label;
    public CapturedState captured;
    public final SuspendBlock block;

    public SuspendContinuation9(SuspendBlock suspendBlock, Continuation continuation) {
        super(continuation);
        this.block = suspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.block.handle(null, this);
    }
}
