/*
 * Result holder that carries the Throwable of a failed operation.
 */
package app.core;

public final class FailedResult extends ValueHolder5 {
    public final Throwable cause;

    public FailedResult(Throwable th) {
        // Passes Integer.MAX_VALUE to the superclass for every failure.
        super(Integer.MAX_VALUE);
        this.cause = th;
    }
}
