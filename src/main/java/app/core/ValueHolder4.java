/*
 * Immutable holder of a single int that is set at construction.
 */
package app.core;

public final class ValueHolder4 {
    public final int value;

    public ValueHolder4(int value) {
        this.value = value;
    }
}
