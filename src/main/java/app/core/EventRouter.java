/*
 * Keeps a collection of Change entries and, given a surface, finds the first change whose source
 * side (or target side when reversed) contains that surface. It then starts a BackgroundTask
 * carrying that change's target in a scope built from the main dispatcher's immediate variant.
 * Five lazy values are built from ItemGetter with indices 0 to 4 and are computed only on first
 * access.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class EventRouter {

    public final Collection items;
    /**
     * When true, dispatch matches a surface against each change's target instead of its source.
     */
    public final boolean reversed;

    public final kotlin.Lazy defaultFlow;
    public final kotlin.Lazy activeFlow;
    public final kotlin.Lazy pendingFlow;
    public final kotlin.Lazy errorFlow;
    public final kotlin.Lazy completedFlow;

    public EventRouter(Collection items, boolean reversed) {
        // Throws NullPointerException at once if items is null.
        items.getClass();
        this.items = items;
        this.reversed = reversed;

        ItemGetter getterDefault = new ItemGetter(this, 0);
        this.defaultFlow = kotlin.LazyKt.lazy(getterDefault);
        ItemGetter getterActive = new ItemGetter(this, 1);
        this.activeFlow = kotlin.LazyKt.lazy(getterActive);
        ItemGetter getterPending = new ItemGetter(this, 2);
        this.pendingFlow = kotlin.LazyKt.lazy(getterPending);
        ItemGetter getterError = new ItemGetter(this, 3);
        this.errorFlow = kotlin.LazyKt.lazy(getterError);
        ItemGetter getterCompleted = new ItemGetter(this, 4);
        this.completedFlow = kotlin.LazyKt.lazy(getterCompleted);
    }

    public final void dispatch(SurfaceRef surface) {
        surface.getClass();
        // This debug branch builds the surface's string form and discards it.
        if (DebugFlags.isEnabled("CXCP")) {
            Objects.toString(surface);
        }
        Iterator iterator = this.items.iterator();
        Object obj = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            Change change = (Change) next;
            change.getClass();
            Emitter collection = this.reversed ? change.target : change.source;
            collection.getClass();
            boolean contained = collection.surfaces().contains(surface);
            if (contained) {
                obj = next;
                break;
            }
        }
        Change matching = (Change) obj;
        // Only the first match in iteration order counts; with no match the task receives null and
        // is still started.
        Emitter result = matching != null ? matching.target : null;
        BackgroundDispatcher dispatcher = ComputeDispatcher.DEFAULT;
        CoreHelpers.startDeferredDefaults(ScopeFactory.create(MainDispatcherHolder.main.immediate), null, null, new BackgroundTask(result, null, 7), 3);
    }
}
