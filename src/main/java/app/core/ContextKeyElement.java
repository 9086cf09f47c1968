/*
 * Singleton coroutine context element that is also its own key, so the same INSTANCE both sits in
 * a CoroutineContext and finds itself there. Combining, lookup and removal go to the standard
 * default implementations, with this object as the element.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextKeyElement implements CoroutineContext.Element, CoroutineContext.Key {
    public static final ContextKeyElement INSTANCE = new ContextKeyElement();

    @Override
    public final Object fold(final Object o, final Function2 function2) {
        // An element is a context of one entry, so fold applies the operation once, to the
        // accumulator and this element.
        return function2.invoke(o, this);
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        // Returning itself is what makes the instance its own key.
        return this;
    }

    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key lpt9) {
        return CoroutineContext.Element.DefaultImpls.get(this, lpt9);
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key lpt9) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, lpt9);
    }
}
