/*
 * Tracks the lifetime of a surface of a given format and resolution with a use count, a closed
 * flag and pending completers, all guarded by lock. Callers bracket each use with
 * incrementUseCount and decrementUseCount; close marks the surface closed, and the pending release
 * fires once the surface is both closed and unused, whichever happens last. When DeferrableSurface
 * logging is on, global counters and the creation stack trace are recorded.
 */
package app.core;

import android.util.Log;
import android.util.Size;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DeferrableSurface {
    public static final boolean DEBUG_ENABLED = Log2.isEnabled("DeferrableSurface");
    /**
     * Shared across all surfaces and changed only while logging is on: the created counter counts
     * constructions, the active counter counts surfaces whose use count is above zero.
     */
    public static final AtomicInteger sActiveCount;
    public static final AtomicInteger sCreatedCount;
    public final Size resolution;
    public final int format;
    public final ManagedFuture surfaceCloseFuture;
    public final ManagedFuture surfaceTerminationFuture;
    public Class ownerClass = null;
    public final Object lock = new Object();
    public int useCount = 0;
    public boolean closed = false;
    /**
     * Nulled under lock before it is completed, so it fires at most once.
     */
    public Completer pendingRelease = null;
    /**
     * close completes this without a null check, so it must be set before close runs.
     */
    public Completer terminationFuture = null;

    /**
     * Called by closeAsync under lock, and only while the surface is not closed.
     */
    public abstract ListenableFuture terminate();

    static {
        new Size(0, 0);
        AtomicInteger atomicInteger = new AtomicInteger(0);
        sCreatedCount = atomicInteger;
        AtomicInteger atomicInteger2 = new AtomicInteger(0);
        sActiveCount = atomicInteger2;
    }

    public DeferrableSurface(int i, Size size) {
        this.resolution = size;
        this.format = i;
        this.surfaceCloseFuture = TypeUtils.runToFuture(new DeferrableSurfaceCallback(this, 0));
        this.surfaceTerminationFuture = TypeUtils.runToFuture(new DeferrableSurfaceCallback(this, 1));
        if (Log2.isEnabled("DeferrableSurface")) {
            sCreatedCount.incrementAndGet();
            sActiveCount.get();
            trackCreation();
            String stackTraceString = Log.getStackTraceString(new Exception());
            SurfaceReleaseTask surfaceWrapper = new SurfaceReleaseTask(stackTraceString, this);
            DirectExecutor2 directExecutor = DirectExecutor2.getInstance();
            this.surfaceCloseFuture.delegate.addListener(surfaceWrapper, directExecutor);
        }
    }

    /**
     * closeAsync does not set closed itself; once close has run, it returns an immediate future
     * carrying a CodedException instead of calling terminate.
     */
    public final ListenableFuture closeAsync() {
        ImmediateFuture immediateFuture;
        synchronized (this.lock) {
            if (!this.closed) {
                return terminate();
            }
            immediateFuture = new ImmediateFuture(1, new CodedException("DeferrableSurface already closed.", this));
        }
        return immediateFuture;
    }

    /**
     * Throws only for a closed surface with no users; a closed surface still in use may gain
     * further uses, which delays its release.
     */
    public final void incrementUseCount() throws CodedException {
        synchronized (this.lock) {
            if (this.useCount == 0 && this.closed) {
                throw new CodedException("Cannot begin use on a closed surface.", this);
            }
            this.useCount++;
            if (Log2.isEnabled("DeferrableSurface")) {
                if (this.useCount == 1) {
                    sCreatedCount.get();
                    sActiveCount.incrementAndGet();
                    trackCreation();
                }
                toString();
                Log2.log("DeferrableSurface");
            }
        }
    }

    /**
     * Example: closed with count 2, two calls drop it to 1 and then 0, and only the second fires
     * the release. More decrements than increments throw IllegalStateException.
     */
    public final void decrementUseCount() {
        Completer completer;
        synchronized (this.lock) {
            if (this.useCount == 0) {
                throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
            }
            this.useCount--;
            if (this.useCount == 0 && this.closed) {
                completer = this.pendingRelease;
                this.pendingRelease = null;
            } else {
                completer = null;
            }
            if (Log2.isEnabled("DeferrableSurface")) {
                toString();
                Log2.log("DeferrableSurface");
                if (this.useCount == 0) {
                    sCreatedCount.get();
                    sActiveCount.decrementAndGet();
                    trackCreation();
                }
            }
        }
        // Completed after leaving the lock, so listeners this call triggers do not run under lock.
        if (completer != null) {
            completer.complete(null);
        }
    }

    /**
     * Only the first call has any effect; the release fires now if the surface is unused,
     * otherwise from the final decrementUseCount.
     */
    public void close() {
        Completer completer;
        synchronized (this.lock) {
            if (!this.closed) {
                this.closed = true;
                this.terminationFuture.complete(null);
                if (this.useCount == 0) {
                    completer = this.pendingRelease;
                    this.pendingRelease = null;
                } else {
                    completer = null;
                }
                if (Log2.isEnabled("DeferrableSurface")) {
                    toString();
                    Log2.log("DeferrableSurface");
                }
            } else {
                completer = null;
            }
        }
        if (completer != null) {
            completer.complete(null);
        }
    }

    /**
     * Logs one extra line when logging was off at class load, as recorded in DEBUG_ENABLED, but is
     * on now.
     */
    public final void trackCreation() {
        if (!DEBUG_ENABLED && Log2.isEnabled("DeferrableSurface")) {
            Log2.log("DeferrableSurface");
        }
        toString();
        Log2.log("DeferrableSurface");
    }
}
