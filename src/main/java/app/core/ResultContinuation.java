/*
 * A continuation for FlowCollectorAdapter.transform: on resume it stores the result, sets the top
 * bit of state, and calls transform again, passing itself, so the suspended call can continue.
 */
package app.core;

public final class ResultContinuation extends AbstractCoroutine {
    public Object result;
    public int state;
    public final FlowCollectorAdapter owner;

    public ResultContinuation(FlowCollectorAdapter transformCollector, Continuation2 continuation) {
        super(continuation);
        this.owner = transformCollector;
    }

    @Override public final Object onResult(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.transform(null, this);
    }
}
