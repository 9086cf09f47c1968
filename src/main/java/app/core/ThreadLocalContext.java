/*
 * Coroutine context element that puts a fixed value into a ThreadLocal and later restores what was
 * there. getState swaps the value in and returns the previous one, and setState writes a saved
 * value back, so the two must be used as a pair. The element's key is built from the same
 * ThreadLocal, so get and minusKey match on it.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThreadLocalContext implements ScopeElement {
    public final CoroutineOwner2 value;
    public final ThreadLocal threadLocal;
    public final ThreadLocalKey key;

    public ThreadLocalContext(CoroutineOwner2 coroutineOwner2, ThreadLocal threadLocal) {
        this.value = coroutineOwner2;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // A single element folds by calling the operation once with the accumulator and itself.
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(kotlin.coroutines.Lpt9 lpt9) {
        if (this.key.equals(lpt9)) {
            return this;
        }
        return null;
    }

    @Override
    public final kotlin.coroutines.Lpt9 getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext minusKey(kotlin.coroutines.Lpt9 lpt9) {
        // Removing this key leaves the empty context; any other key leaves this element in place.
        return this.key.equals(lpt9) ? kotlin.coroutines.lPt5.d : this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return kotlin.coroutines.prN.default_(this, coroutineContext);
    }

    @Override
    public final Object getState() {
        ThreadLocal threadLocal = this.threadLocal;
        // The old value is read before the swap because it is returned for setState to restore
        // later.
        Object obj = threadLocal.get();
        threadLocal.set(this.value);
        return obj;
    }

    @Override
    public final void setState(Object obj) {
        this.threadLocal.set(obj);
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
    }
}
