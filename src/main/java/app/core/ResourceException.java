/*
 * Checked exception that carries an integer errorCode alongside the message and cause.
 */
package app.core;

public final class ResourceException extends Exception {
    public final int errorCode;

    public ResourceException(int code, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = code;
    }
}
