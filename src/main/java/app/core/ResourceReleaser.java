/*
 * Gives up a share of a set of resources once. The constructor records a StreamSizeInfo key for
 * each root entry's index. The first release, reached through close or finalize, claims a gate and
 * drops one reference on the registrar and on each recorded root. When a root's count reaches
 * zero, whatever that root's job produced is closed or shut down. The ResourceConfig is shared:
 * its registrar and root counts and jobs are updated in place.
 */
package app.core;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class ResourceReleaser implements AutoCloseable {
    public final ResourceConfig resources;
    public final Set activeKeys;
    /**
     * Starts at 0; release runs its body only when tryClaim on this gate succeeds, and otherwise
     * returns false.
     */
    public final CompletableSignal gate;

    public ResourceReleaser(ResourceConfig resources) {
        kotlin.collections.builders.ListBuilder roots = resources.roots;
        ArrayList keys = new ArrayList<>(IterableUtils.collectionSizeOrDefault(roots, 10));
        ListIterator iterator = roots.listIterator(0);
        while (true) {
            RootListIterator rootIterator = (RootListIterator) iterator;
            if (!rootIterator.hasNext()) {
                break;
            }
            int index = ((ResourceEntry) rootIterator.next()).index;
            keys.add(new StreamSizeInfo(index));
        }
        Set set = CollectionsKt.g(keys);
        set.getClass();
        this.resources = resources;
        activeKeys = set;
        ArrayList outputs = new ArrayList<>(IterableUtils.collectionSizeOrDefault(roots, 10));
        ListIterator outputIterator = roots.listIterator(0);
        while (true) {
            RootListIterator rootIterator = (RootListIterator) outputIterator;
            if (!rootIterator.hasNext()) {
                break;
            }
            int outputId = ((ResourceEntry) rootIterator.next()).outputId;
            outputs.add(new OutputIndex(outputId));
        }
        CollectionsKt.g(outputs);
        gate = ImageUtils.newFlag(false);
    }

    public final boolean release() {
        if (!gate.tryClaim()) {
            return false;
        }
        ResourceConfig resources = this.resources;
        ReceiverRegistrar callback = resources.registrar;
        kotlin.collections.builders.ListBuilder roots2 = resources.roots;
        RefCount shuttingDown = (RefCount) callback.refCount;
        // When the registrar's count reaches zero, its job is completed with an OutputResult
        // holding Signal(2).
        if (RefCount.refCountUpdater.decrementAndGet(shuttingDown) == 0) {
            CompletableValue control = (RepeatingRequestJob) callback.job;
            Signal closed = new Signal(2);
            control.complete(new OutputResult(closed));
        }
        int lastIndex = roots2.getSize();
        int i = 0;
        while (i < lastIndex) {
            ResourceEntry root = (ResourceEntry) roots2.get(i);
            int nodeIdx = root.index;
            // A new key is built for each root, so contains can only match through
            // StreamSizeInfo's equals and hashCode.
            StreamSizeInfo key = new StreamSizeInfo(nodeIdx);
            if (activeKeys.contains(key)) {
                RefCount refCounter = (RefCount) root.refCount;
                if (RefCount.refCountUpdater.decrementAndGet(refCounter) == 0) {
                    CompletableValue control = (RepeatingRequestJob) root.job;
                    Signal closed = new Signal(2);
                    control.complete(new OutputResult(closed));
                    // After completion the job's value is read back. An incomplete or cancelled
                    // job, a Signal or a null leaves nothing to close.
                    CompletableValue control2 = (RepeatingRequestJob) root.job;
                    boolean isSafeToRead = control2.isCompleted();
                    Object result = null;
                    if (isSafeToRead && !control2.isCancelled()) {
                        Object value = ((OutputResult) control2.getCompleted()).result;
                        if (!(value instanceof Signal) && value != null) {
                            result = value;
                        }
                    }
                    ManagedResource resource = (ManagedResource) result;
                    if (resource != null) {
                        // AutoCloseable values are closed. Any ExecutorService other than the
                        // common ForkJoinPool is shut down and awaited in one-day steps until it
                        // terminates. Any other type goes to Checks.throwIllegalArgument.
                        if (resource instanceof AutoCloseable) {
                            resource.close();
                        } else if ((Object) resource instanceof ExecutorService) {
                            ExecutorService eventLoop = (ExecutorService) (Object) resource;
                            if (eventLoop != ForkJoinPool.commonPool()) {
                                boolean dispatchersShutdown = eventLoop.isTerminated();
                                if (!dispatchersShutdown) {
                                    eventLoop.shutdown();
                                    boolean interrupted = false;
                                    while (!dispatchersShutdown) {
                                        try {
                                            dispatchersShutdown = eventLoop.awaitTermination(1L, TimeUnit.DAYS);
                                        } catch (InterruptedException unused) {
                                            // The first interrupt escalates to shutdownNow and the
                                            // wait goes on. The interrupt flag is set again
                                            // afterwards so callers still see it.
                                            if (!interrupted) {
                                                eventLoop.shutdownNow();
                                                interrupted = true;
                                            }
                                        }
                                    }
                                    if (interrupted) {
                                        Thread.currentThread().interrupt();
                                    }
                                }
                            }
                        } else {
                            Checks.throwIllegalArgument();
                        }
                    }
                }
            }
            i++;
        }
        return true;
    }

    @Override
    public final void finalize() {
        // An instance whose gate was never claimed is released when finalized; toString is called
        // only when this call did the release.
        if (release()) {
            toString();
        }
    }

    @Override
    public final void close() {
        release();
    }

    @Override
    public final String toString() {
        return resources.toString();
    }
}
