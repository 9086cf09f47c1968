/*
 * Error that carries a message and a cause.
 */
package app.core;

public final class WrappedError extends Error {
    public WrappedError(String s, Throwable t) {
        super(s, t);
    }
}
