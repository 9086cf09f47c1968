/*
 * Unchecked exception built from a message that must not be null.
 */
package app.core;

public final class ErrorWrapper extends RuntimeException {
    public ErrorWrapper(String str) {
        super(str.toString());
    }
}
