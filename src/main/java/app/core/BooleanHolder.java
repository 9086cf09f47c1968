/*
 * Immutable wrapper for a Boolean that may also be null.
 */
package app.core;

public final class BooleanHolder {
    public final Boolean value;

    public BooleanHolder(Boolean value) {
        super();
        this.value = value;
    }
}
