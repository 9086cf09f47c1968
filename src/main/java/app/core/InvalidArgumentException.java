/*
 * Unchecked IllegalArgumentException subtype whose three constructors pass a message, a message
 * with cause, or a cause straight to the superclass.
 */
package app.core;

public final class InvalidArgumentException extends IllegalArgumentException {
    public InvalidArgumentException(String message) {
        super(message);
    }

    public InvalidArgumentException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidArgumentException(Throwable cause) {
        super(cause);
    }
}
