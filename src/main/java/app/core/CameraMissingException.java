/*
 * Checked exception for an expected camera missing from the device, keeping an error code and the
 * underlying cause.
 */
package app.core;

public final class CameraMissingException extends Exception {
    public final int errorCode;

    public CameraMissingException(int errorCode, final RuntimeException e) {
        super("Expected camera missing from device.", e);
        this.errorCode = errorCode;
    }
}
