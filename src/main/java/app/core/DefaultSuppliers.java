/*
 * Guava Supplier where kind 0 yields a new unstarted Stopwatch on each call and every other kind
 * returns the system default ProxySelector.
 */
package app.core;

import com.google.common.base.Stopwatch;
import com.google.common.base.Supplier;

import java.net.ProxySelector;

public final class DefaultSuppliers implements Supplier {
    public final int kind;

    @Override
    public final Object get() {
        switch (kind) {
            default:
                return ProxySelector.getDefault();
            case 0:
                return Stopwatch.createUnstarted();
        }
    }

    public DefaultSuppliers(int kind) {
        this.kind = kind;
    }
}
