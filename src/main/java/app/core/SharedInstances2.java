package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedInstances2 {
    /**
     * Two shared lazy holders that differ only in their FactorySwitch argument.
     */
    public static final Lazy ONE_HOLDER = LazyKt.lazy(new FactorySwitch(2));
    public static final Lazy TWO_HOLDER = LazyKt.lazy(new FactorySwitch(3));
    public static final InstanceHolder DEFAULT_HOLDER = new InstanceHolder();
}
