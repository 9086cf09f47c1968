/*
 * Continuation that, when resumed, stores the result and sets label's sign bit while keeping its
 * lower bits. It then re-enters handler.handle with null and itself as the continuation.
 */
package app.core;

public final class ResumableCoroutine extends AbstractCoroutine {
    public int label;

    public ErrorHandler owner;
    public Object receiver;
    public Object value;
    public PendingStep step;
    public Object result;

    public final ErrorHandler handler;

    public ResumableCoroutine(ErrorHandler errorHandler, AbstractCoroutine completion) {
        super(completion);
        this.handler = errorHandler;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.handler.handle(null, this);
    }
}
