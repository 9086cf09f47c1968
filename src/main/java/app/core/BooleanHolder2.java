/*
 * Immutable wrapper holding a single boolean, set once in the constructor.
 */
package app.core;

public final class BooleanHolder2 {
    public final boolean value;

    public BooleanHolder2(boolean value) {
        this.value = value;
    }
}
