/*
 * Continuation frame for ResultCollector.collect; resuming it stores the incoming result and calls
 * collect again with this frame.
 */
package app.core;

public final class SuspendState extends AbstractCoroutine {
    public Object L$0;
    public int label;
    public final ResultCollector owner;

    public SuspendState(ResultCollector resultCollector, Continuation2 continuation2) {
        super(continuation2);
        this.owner = resultCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit set in label marks this call as a resume with an existing frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
