/*
 * Counts how often each surface is acquired and hands out a lease per call; listeners are told
 * only when a surface is acquired for the first time.
 */
package app.core;

import android.view.Surface;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Counts how often each surface is acquired and notifies the listeners when a surface is
 * acquired for the first time.
 */
public final class SurfaceTracker {

    public static final RefCount DEFAULT_FLAGS = ImageUtils.newIntBox(0);

    /**
     * Guards both surfaceCounts and listeners.
     */
    public final Object lock = new Object(); 
    public final LinkedHashMap surfaceCounts = new LinkedHashMap();
    public final LinkedHashSet listeners = new LinkedHashSet();

    public final SurfaceLease acquire(Surface surface) {
        Iterable copy;
        SurfaceLease lease;

        // Fails with NullPointerException on a null surface.
        surface.getClass();
        if (!surface.isValid()) {
             surface.toString();
        }
        synchronized (this.lock) {
            lease = new SurfaceLease(this, surface);
            Integer i = (Integer) surfaceCounts.get(surface);
            // A surface not yet present counts from 0, so its first acquire gives 1 and triggers
            // notification, while a second acquire gives 2 and does not.
            int i2 = (i != null ? i.intValue() : 0) + 1;
            surfaceCounts.put(surface, i2);
            // Only notify on the first acquire. 
            copy = i2 == 1 ? CollectionsKt.c(listeners) : null; 
            Unit unit = Unit.INSTANCE;
        }
        // Listeners are notified outside the lock, from a copy taken inside it, so callbacks never
        // run while the lock is held.
        if (copy != null) {
            Iterator it = copy.iterator();
            while (it.hasNext()) {
                ((SurfaceSessionManager) it.next()).attachSurface(surface);
            }
        }
        return lease;
    }

}
