/*
 * Throwable that never captures a stack trace, since fillInStackTrace only returns itself.
 */
package app.core;

public final class TraceFreeException extends Throwable {

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    public TraceFreeException(String message) {
        super(message);
    }
}
