package app.core;

public final class ContinuationImpl2 extends ContinuationBase {
    public Object result;
    public int bits;
    public Object savedState;
    public int savedLabel;
    public final FlowSource flow;

    public ContinuationImpl2(FlowSource flowCollector, Continuation2 continuation2) {
        super(continuation2);
        this.flow = flowCollector;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit flags a resumed call. collect then receives this continuation,
        // holding the result.
        this.bits |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
