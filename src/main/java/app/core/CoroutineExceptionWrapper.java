package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Every context operation goes to delegate unchanged. The error travels alongside it and is never
 * read by these methods.
 */
public final class CoroutineExceptionWrapper implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable error;

    public CoroutineExceptionWrapper(Throwable th, CoroutineContext coroutineContext) {
        this.delegate = coroutineContext;
        this.error = th;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final Object a(Object obj, Function2 function2) {
        return this.delegate.a(obj, function2);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext break_(CoroutineContext coroutineContext) {
        return this.delegate.break_(coroutineContext);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext.Element goto_(kotlin.coroutines.Lpt9 key) {
        return this.delegate.goto_(key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext while_(kotlin.coroutines.Lpt9 key) {
        return this.delegate.while_(key);
    }
}
