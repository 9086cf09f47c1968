/*
 * Base class carrying one int, fixed at construction, for its subclasses.
 */
package app.core;

public abstract class ValueHolder5 {
    public final int value;

    public ValueHolder5(int value) {
        this.value = value;
    }
}
