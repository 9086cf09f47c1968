/*
 * Holds two shared static values: a scope created lazily and a dispatcher built eagerly at class
 * load.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedExecutors {
    /**
     * Kotlin's default lazy is synchronized, so the scope is created only once, on first access.
     */
    public static final Lazy scope
            = LazyKt.lazy(new LazyInitializers(4));
    public static final ConfigView dispatcher;

    static {
        dispatcher = new ConfigView(new ConfigViewSource(), new LocalTimeBuilder());
    }
}
