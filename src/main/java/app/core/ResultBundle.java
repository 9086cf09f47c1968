/*
 * Holds two value suppliers, a session handle and a graph holder, and derives two values lazily
 * through LazySupplier: the primary camera device handle and a map from surfaces to selected
 * values. resolveSelected looks each given surface up in that map and drops those with no entry.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class ResultBundle {
    public final ValueSupplier primaryStore;
    public final kotlin.Lazy primaryValue;
    public final SessionHandle sessionHandle;
    public final CameraGraphHolder clock;
    public final ValueSupplier secondaryStore;
    public final kotlin.Lazy selectedValues;

    public ResultBundle(ValueSupplier primaryStore, SessionHandle sessionHandle, CameraGraphHolder clock, ValueSupplier secondaryStore) {
        this.primaryStore = primaryStore;
        this.sessionHandle = sessionHandle;
        this.clock = clock;
        this.secondaryStore = secondaryStore;
        // Kotlin's lazy runs each LazySupplier only on first access and caches the result; 0 and 1
        // choose which of the two values it builds.
        this.primaryValue = kotlin.LazyKt.lazy(new LazySupplier(this, 0));
        this.selectedValues = kotlin.LazyKt.lazy(new LazySupplier(this, 1));
    }

    public final LinkedHashSet resolveSelected(List list) {
        list.getClass();
        // A LinkedHashSet keeps the values in the order of the input surfaces and keeps only one
        // copy of a repeated value.
        LinkedHashSet set = new LinkedHashSet();
        for (DeferrableSurface deferrableSurface : (List<DeferrableSurface>) list) {
            Object obj = ((Map) this.selectedValues.getValue()).get(deferrableSurface);
            if (obj != null) {
                set.add(obj);
            }
        }
        return set;
    }

    public final CameraDeviceHandle getPrimary() {
        Object value = this.primaryValue.getValue();
        // A null primary value fails here with NullPointerException instead of being returned.
        value.getClass();
        return (CameraDeviceHandle) value;
    }
}
