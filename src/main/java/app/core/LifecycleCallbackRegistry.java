/*
 * Indexes handler methods by the lifecycle event they handle and calls them on a target. The
 * constructor inverts the given key-to-event map into one list of keys per event. invokeHandlers
 * then walks one such list and passes zero, one or two arguments, chosen by each entry's index.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.base.Throwables;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups observer methods by the lifecycle event they handle and invokes them reflectively.
 */
public final class LifecycleCallbackRegistry {

    /**
     * The mapping from handler key to event, as given to the constructor.
     */
    public final HashMap handlerMethods;
    public final HashMap methodsByEvent;

    public LifecycleCallbackRegistry(HashMap handlerMethods) {
        this.handlerMethods = handlerMethods;
        this.methodsByEvent = new HashMap<>();
        Set entries = handlerMethods.entrySet();
        Iterator iterator = entries.iterator();

        // Each key has one event, so it lands in exactly one list. Keys sharing an event share a
        // list; for example, two keys mapped to ON_START give one list with two elements.
        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Lifecycle.Event event = (Lifecycle.Event)((Map.Entry) entry).getValue();
            List methodReferences = (List)this.methodsByEvent.get(event);
            if (methodReferences == null) {
                methodReferences = new ArrayList();
                this.methodsByEvent.put(event, methodReferences);
            }
            ((List)methodReferences).add(((Map.Entry)entry).getKey());
        }
    }

    public static void invokeHandlers(List handlers,
                               LifecycleOwner provider, Lifecycle.Event event, LifecycleListener target) {
        // A null list means no handler exists for the event, so nothing is called.
        if (handlers != null) {
            // Walks from the last entry to the first, so handlers run in reverse of their order in
            // the list.
            for (int i = handlers.size() - 1; i >= 0; i--) {
                MethodKey methodRef = (MethodKey)handlers.get(i);
                Method method = methodRef.method;
                try {
                    // An index outside 0 to 2 matches no case, and that handler is skipped.
                    switch (methodRef.index) {
                        case 0:
                            // no arguments
                            method.invoke(target, null);
                            break;
                        case 1:
                            // (LifecycleOwner)
                            method.invoke(target, provider);
                            break;
                        case 2:
                            // (LifecycleOwner, Lifecycle.Event)
                            method.invoke(target, provider, event);
                            break;
                    }
                } catch (InvocationTargetException e) {
                    // An exception thrown by the handler itself arrives wrapped; its cause is
                    // passed on with a message, and the remaining handlers are not called.
                    ErrorThrower.failRuntime("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e) {
                	// Guava's Throwables.propagate rethrows the access failure wrapped in a
                	// RuntimeException.
                	Throwables.propagate(e);
                	return;
                }

            }
        }
    }
}
