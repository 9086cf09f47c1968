/*
 * Holds a registry whose entries map is the empty map for every instance, and hands out one shared
 * registry that is resolved on first request. getExtensionRegistry tries a static getEmptyRegistry
 * method on a loader class through reflection. If that fails, it falls back to this class's own
 * empty instance and caches whichever it got.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder2 {

    /**
     * Volatile so that the unlocked read in getExtensionRegistry sees a fully published registry.
     */
    public static volatile ExtensionRegistryHolder2 cachedRegistry;

    public final Map entries;
    public static final ExtensionRegistryHolder2 emptyRegistry = new ExtensionRegistryHolder2();

    public ExtensionRegistryHolder2() {
        this.entries = Collections.EMPTY_MAP;
    }

    /**
     * Returns the shared registry, loading it reflectively when a loader class is present and
     * falling back to the empty registry otherwise.
     */
    public static ExtensionRegistryHolder2 getExtensionRegistry() {
        SchemaRegistry registry = SchemaRegistry.instance;

        ExtensionRegistryHolder2 cachedRegistry = ExtensionRegistryHolder2.cachedRegistry;
        // Double-checked locking: the second read under the class lock keeps two threads from both
        // loading and publishing a registry.
        if (cachedRegistry == null) {
            synchronized (ExtensionRegistryHolder2.class) {
                cachedRegistry = ExtensionRegistryHolder2.cachedRegistry;
                if (cachedRegistry == null) {
                    cachedRegistry = null;
                    Class loaderClass = ExtensionRegistryLoader.extensionRegistryClass;
                    if (loaderClass != null) {
                        try {
                            // The receiver is null because the method is invoked as static. A
                            // missing method, an access failure or a result of the wrong type all
                            // end in the catch.
                            cachedRegistry = (ExtensionRegistryHolder2) loaderClass.getDeclaredMethod("getEmptyRegistry").invoke((Object) null);
                        } catch (Exception e) {
                            // Falls back to the empty registry below.
                        }
                    }
                    if (cachedRegistry == null) {
                        cachedRegistry = emptyRegistry;
                    }
                    // Published once; later calls return this value without using reflection.
                    ExtensionRegistryHolder2.cachedRegistry = cachedRegistry;
                }

                return cachedRegistry;

            }
        }

        return cachedRegistry;
    }

}
