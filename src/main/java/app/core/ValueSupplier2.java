/*
 * Supplier that returns a new Value on each get.
 */
package app.core;

public final class ValueSupplier2 implements ScopedMarker {
    @Override
    public final Object get() {
        return new Value();
    }
}
