/*
 * A checked exception that carries only a message string for callers to catch.
 */
package app.core;

public final class ValidationException2 extends Exception {
    public ValidationException2(final String s) {
        super(s);
    }
}
