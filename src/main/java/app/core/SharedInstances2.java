package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedInstances2 {
    /**
     * Two shared lazy holders that differ only in their LazyInitializers argument.
     */
    public static final Lazy ONE_HOLDER = LazyKt.lazy(new LazyInitializers(2));
    public static final Lazy TWO_HOLDER = LazyKt.lazy(new LazyInitializers(3));
    public static final InstanceHolder DEFAULT_HOLDER = new InstanceHolder();
}
