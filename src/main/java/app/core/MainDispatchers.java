package app.core;

public abstract class MainDispatchers {
    public static final BaseDispatcher mainDispatcher;

    static {
        int processorCount = CpuCount.processorCount;
        String propertyValue = null;
        try {
            propertyValue = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        BaseDispatcher dispatcher;
        // FallbackDispatcher.DEFAULT is used unless the kotlinx.coroutines.main.delay property is
        // set to true. A SecurityException while reading it counts as unset.
        if ((propertyValue != null ? !Boolean.parseBoolean(propertyValue) : true)) {
            dispatcher = FallbackDispatcher.DEFAULT;
        } else {
            DefaultDispatcher defaultDispatcher = ComputeDispatcher.dispatcher;
            CoroutineContextElement loadedDispatcher = MainDispatcherLoader.MAIN_DISPATCHER;
            dispatcher = loadedDispatcher;
            CoroutineContextElement delegate = loadedDispatcher.delegate;
            // The default is also used when the loader supplies no dispatcher.
            if (dispatcher == null) {
                dispatcher = FallbackDispatcher.DEFAULT;
            }
        }
        mainDispatcher = dispatcher;
    }
}
