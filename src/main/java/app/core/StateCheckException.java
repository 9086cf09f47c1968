/*
 * IllegalStateException subtype, created with or without a cause.
 */
package app.core;

public final class StateCheckException extends IllegalStateException {
    public StateCheckException(String msg) {
        super(msg);
    }

    public StateCheckException(String msg, Throwable th) {
        super(msg, th);
    }
}
