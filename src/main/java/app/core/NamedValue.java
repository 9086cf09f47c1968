/*
 * Base for values that carry a fixed name, which toString returns unchanged.
 */
package app.core;

public abstract class NamedValue {
    public final String name;

    public NamedValue(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
