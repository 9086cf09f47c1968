/*
 * Cancellation exception carrying the Transformer3 given at construction. It skips stack capture.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class FlowAbortedException extends CancellationException {

    /**
     * Transient, so the owner is left out if the exception is serialized.
     */
    public final transient Transformer3 owner;

    public FlowAbortedException(Transformer3 owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // An empty trace keeps construction cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
