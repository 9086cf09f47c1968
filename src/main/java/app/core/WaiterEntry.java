/*
 * Wraps one kotlinx coroutines Waiter in a final field; toString renders it as WaiterEB(waiter).
 */
package app.core;

import kotlinx.coroutines.Waiter;

/**
 * Wraps a single [Waiter].
 */
public final class WaiterEntry {
    public final Waiter waiter;

    public WaiterEntry(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
