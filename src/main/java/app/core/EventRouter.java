package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class EventRouter {

    public final Collection items;
    public final boolean reversed;

    public final InitTask defaultFlow;
    public final InitTask activeFlow;
    public final InitTask pendingFlow;
    public final InitTask errorFlow;
    public final InitTask completedFlow;

    public EventRouter(Collection items, boolean reversed) {
        // Fails fast with NullPointerException when items is null.
        items.getClass();
        this.items = items;
        this.reversed = reversed;

        // Each flow gets its own getter, indexed 0 to 4 in field order.
        ItemGetter getterDefault = new ItemGetter(this, 0);
        this.defaultFlow = new InitTask(getterDefault, null, 2, null);
        ItemGetter getterActive = new ItemGetter(this, 1);
        this.activeFlow = new InitTask(getterActive, null, 2, null);
        ItemGetter getterPending = new ItemGetter(this, 2);
        this.pendingFlow = new InitTask(getterPending, null, 2, null);
        ItemGetter getterError = new ItemGetter(this, 3);
        this.errorFlow = new InitTask(getterError, null, 2, null);
        ItemGetter getterCompleted = new ItemGetter(this, 4);
        this.completedFlow = new InitTask(getterCompleted, null, 2, null);
    }

    public final void dispatch(SurfaceRef surface) {
        surface.getClass();
        if (DebugFlags.isEnabled("CXCP")) {
            Objects.toString(surface);
        }
        Iterator iterator = this.items.iterator();
        Object obj = null;
        // Stops at the first matching change, so earlier items win over later ones for the same
        // surface.
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            Change change = (Change) next;
            change.getClass();
            // When reversed, a change matches by its target's surfaces instead of its source's.
            Emitter collection = this.reversed ? change.target : change.source;
            collection.getClass();
            boolean contained = collection.surfaces().contains(surface);
            if (contained) {
                obj = next;
                break;
            }
        }
        Change matching = (Change) obj;
        // With no match, result is null and the task still starts with it.
        Emitter result = matching != null ? matching.target : null;
        BackgroundDispatcher dispatcher = ComputeDispatcher.DEFAULT;
        // Runs on the main dispatcher's immediate variant.
        CoreHelpers.startDeferredDefaults(ScopeFactory.create(MainDispatcherHolder.main.immediate), null, null, new BackgroundTask(result, null, 7), 3);
    }
}
