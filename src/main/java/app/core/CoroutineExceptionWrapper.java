/*
 * Pairs a caught Throwable with a coroutine context. Every CoroutineContext call is forwarded
 * unchanged to the wrapped context, so lookup, folding, combining and key removal behave exactly
 * as the delegate does.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineExceptionWrapper implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable error;

    public CoroutineExceptionWrapper(Throwable th, CoroutineContext coroutineContext) {
        this.delegate = coroutineContext;
        this.error = th;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final Object fold(Object obj, Function2 function2) {
        return this.delegate.fold(obj, function2);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // The combined context comes from the delegate alone, so the result is not a wrapper and
        // no longer carries the error. minusKey below behaves the same way.
        return this.delegate.plus(coroutineContext);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.delegate.get(key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.delegate.minusKey(key);
    }
}
