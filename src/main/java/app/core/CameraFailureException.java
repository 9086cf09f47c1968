/*
 * Checked exception that carries only a message, which is passed straight to Exception.
 */
package app.core;

public final class CameraFailureException extends Exception {
    public CameraFailureException(String str) {
        super(str);
    }
}
