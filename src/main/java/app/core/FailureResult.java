/*
 * Carries a failure as a status code, passed to the parent, plus the Throwable that caused it.
 */
package app.core;

public final class FailureResult extends ValueHolder5 {

    public final Throwable cause;

    public FailureResult(int statusCode, Throwable cause) {
        super(statusCode);
        this.cause = cause;
    }
}
