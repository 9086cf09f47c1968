/*
 * Suspension frame for ResultSource.load. invokeSuspend stores the resumed value in result, sets
 * the sign bit of size, and calls load again with this frame as its continuation.
 */
package app.core;

public final class ContinuationImplWithWord extends ContinuationStep {
    public Object savedValue;
    public Object result;
    public int size;
    public final ResultSource length;

    public ContinuationImplWithWord(ResultSource source, ContinuationStep continuation) {
        super(continuation);
        this.length = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.size |= Integer.MIN_VALUE;
        return this.length.load(null, this);
    }
}
