/*
 * Context key subtype that passes its base key and cast function straight to the library's key
 * base class.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ScopedContinuation extends kotlin.coroutines.AbstractCoroutineContextKey {
    public ScopedContinuation(kotlin.coroutines.CoroutineContext.Key lpt, Function1 function) {
        super(lpt, function);
    }
}
