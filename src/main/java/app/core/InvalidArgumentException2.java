/*
 * An IllegalArgumentException subtype with only message and message-plus-cause constructors.
 */
package app.core;

public class InvalidArgumentException2 extends IllegalArgumentException {
    public InvalidArgumentException2(String message) {
        super(message);
    }

    public InvalidArgumentException2(String message, Throwable cause) {
        super(message, cause);
    }
}
