/*
 * Unchecked exception that carries a message along with its cause.
 */
package app.core;

public final class ExceptionWrapper extends RuntimeException {
    public ExceptionWrapper(String msg, Throwable error) {
        super(msg, error);
    }
}
