/*
 * Read-write holder for a single untyped value.
 */
package app.core;

public interface ValueHolder {
    void setValue(Object v);

    Object getValue();
}
