/*
 * Checked exception that carries only a message, with no cause and no extra fields.
 */
package app.core;

public final class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}
