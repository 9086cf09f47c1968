package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A context element that is its own key, since getKey returns this; one shared instance.
 */
public final class ContextKeyElement implements CoroutineContext.Element, kotlin.coroutines.Lpt9 {
    public static final ContextKeyElement INSTANCE = new ContextKeyElement();

    @Override
    public final Object a(final Object o, final Function2 function2) {
        return function2.invoke(o, this);
    }

    @Override
    public final CoroutineContext break_(final CoroutineContext coroutineContext) {
        return kotlin.coroutines.prN.default_(this, coroutineContext);
    }

    @Override
    public final kotlin.coroutines.Lpt9 getKey() {
        return this;
    }

    @Override
    public final CoroutineContext.Element goto_(final kotlin.coroutines.Lpt9 lpt9) {
        return kotlin.coroutines.prN.else_(this, lpt9);
    }

    @Override
    public final CoroutineContext while_(final kotlin.coroutines.Lpt9 lpt9) {
        return kotlin.coroutines.prN.abstract_(this, lpt9);
    }
}
