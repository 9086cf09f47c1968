/*
 * Coroutine-context key identified by a ThreadLocal. ThreadLocal does not override equals, so two
 * keys are equal only when they wrap the same ThreadLocal instance. hashCode follows that rule, so
 * a key works for lookups in a context.
 */
package app.core;

public final class ThreadLocalKey implements kotlin.coroutines.CoroutineContext.Key {

    public final ThreadLocal<?> threadLocal;

    public ThreadLocalKey(ThreadLocal<?> threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadLocalKey)) {
            return false;
        }
        ThreadLocalKey key = (ThreadLocalKey) other;
        return threadLocal.equals(key.threadLocal);
    }

    @Override
    public final int hashCode() {
        return threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + threadLocal + ')';
    }

}
