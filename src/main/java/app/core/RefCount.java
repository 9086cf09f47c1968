/*
 * Holds an int counter that a shared field updater decrements atomically, so each instance needs
 * no AtomicInteger object; decrementRefCount returns the new value and toString shows the current
 * one.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class RefCount {

    public static final AtomicIntegerFieldUpdater<RefCount> refCountUpdater =

        AtomicIntegerFieldUpdater.newUpdater(RefCount.class, "refCount");

    public volatile int refCount;
    public final int decrementRefCount() { return refCountUpdater.decrementAndGet(this); }

    @Override
    public final String toString() {
        return String.valueOf(refCount);
    }
}
