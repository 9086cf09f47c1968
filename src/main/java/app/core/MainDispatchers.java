/*
 * Chooses the kotlinx.coroutines Delay stored in mainDispatcher once, when the class loads, based
 * on the kotlinx.coroutines.main.delay system property.
 */
package app.core;

public abstract class MainDispatchers {
    public static final kotlinx.coroutines.Delay mainDispatcher;

    static {
        int processorCount = CpuCount.processorCount;
        String propertyValue = null;
        try {
            propertyValue = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        kotlinx.coroutines.Delay dispatcher;
        // kotlinx.coroutines.DefaultExecutor.INSTANCE is used unless the kotlinx.coroutines.main.delay property is
        // set to true. A SecurityException while reading it counts as unset.
        if ((propertyValue != null ? !Boolean.parseBoolean(propertyValue) : true)) {
            dispatcher = kotlinx.coroutines.DefaultExecutor.INSTANCE;
        } else {
            DefaultDispatcher defaultDispatcher = DefaultDispatcher.DEFAULT_DISPATCHER;
            // When the property is true, the HandlerContext from
            // MainDispatcherLoader.MAIN_DISPATCHER becomes mainDispatcher.
            kotlinx.coroutines.android.HandlerContext loadedDispatcher = MainDispatcherLoader.MAIN_DISPATCHER;
            dispatcher = loadedDispatcher;
            kotlinx.coroutines.android.HandlerContext delegate = loadedDispatcher.getImmediate();
            if (dispatcher == null) {
                dispatcher = kotlinx.coroutines.DefaultExecutor.INSTANCE;
            }
        }
        // The field is static and final, so every reader sees the choice made at class
        // initialization, and changing the property later has no effect.
        mainDispatcher = dispatcher;
    }
}
