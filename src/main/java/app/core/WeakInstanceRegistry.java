/*
 * Singleton with a static WeakHashMap, whose entries can be dropped once their keys are no longer
 * strongly reachable.
 */
package app.core;

import java.util.WeakHashMap;

public final class WeakInstanceRegistry {
    public static final WeakInstanceRegistry INSTANCE = new WeakInstanceRegistry();
    public static final WeakHashMap cache = new WeakHashMap();
}
