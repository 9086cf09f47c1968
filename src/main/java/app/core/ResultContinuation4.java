/*
 * Suspension frame for CardReaderSource.read. invokeSuspend stores the resumed value in
 * lastResult, sets the sign bit of owner, and calls read again with this frame as its
 * continuation. The other mutable fields are not touched here.
 */
package app.core;

public final class ResultContinuation4 extends ContinuationStep {
    public Object lastResult;
    public Object mutableResult;
    public int owner;
    public CardReaderSource result;
    public PendingItem pendingItem;
    public final CardReaderSource value;

    public ResultContinuation4(CardReaderSource cardReaderSource, ContinuationStep continuation) {
        super(continuation);
        this.value = cardReaderSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.owner |= Integer.MIN_VALUE;
        return this.value.read(null, this);
    }
}
