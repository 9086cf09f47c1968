/*
 * Unchecked exception whose int constructor ignores the code and sets no message.
 */
package app.core;

public class AppRuntimeException extends RuntimeException {

    public AppRuntimeException() {
        super();
    }

    public AppRuntimeException(int code) {
        super();
    }
}
