/*
 * Continuation that stores the resumed value, marks it in flags, and re-enters delegate.collect
 * with itself.
 */
package app.core;

public final class ResumeContinuation10 extends AbstractCoroutine {
    public final ResultCollector delegate;
    public int flags;
    public Object value;

    public ResumeContinuation10(ResultCollector recordEmitter, Continuation2 continuation) {
        super(continuation);
        this.delegate = recordEmitter;
    }

    @Override
    public final Object resume(Object obj) {
        this.value = obj;
        // Sets only the top bit, so flags 3 becomes 0x80000003.
        this.flags |= Integer.MIN_VALUE;
        return this.delegate.collect(null, this);
    }
}
