/*
 * Holds one mutable Object printed through String.valueOf, so an unset holder prints null; the int
 * constructor ignores its argument.
 */
package app.core;

import java.io.Serializable;

/** Serializable mutable value holder. */
public final class MutableValue implements Serializable {
    public Object value;

    public MutableValue() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    public MutableValue(int i) {
    }
}
