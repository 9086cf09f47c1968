package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DefaultSettings {

    /**
     * Shared by all callers; the value comes from the LazyInitializers passed here.
     */
    public static final Lazy defaultConfig = LazyKt.lazy(new LazyInitializers(25));

}
