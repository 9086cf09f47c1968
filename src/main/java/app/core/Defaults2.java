package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class Defaults2 {

    public static final Lazy defaultConfig;
    public static final LocalTimeBuilder defaultLogger;

    static {
        // Built once at class initialization and shared by all callers.
        IndexedProvider provider = new IndexedProvider(5);
        defaultConfig = LazyKt.lazy(provider);
        defaultLogger = new LocalTimeBuilder();
    }
}
