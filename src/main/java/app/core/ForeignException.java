package app.core;

/**
 * Wraps an unexpected exception thrown by code outside Glide.
 */
public final class ForeignException extends RuntimeException {
    /**
     * The message never varies; the thrown exception is kept only as the cause.
     */
    public ForeignException(final Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
