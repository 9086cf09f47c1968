/*
 * Gives each thread one event loop, created on its first request and kept in a ThreadLocal, so
 * later calls on the same thread return the same object.
 */
package app.core;

/**
 * Per-thread holder that lazily creates an EventLoop for the current thread.
 */
public abstract class ThreadScopeHolder {

    public static final ThreadLocal current = new ThreadLocal();

    public static kotlinx.coroutines.EventLoop currentCaller() {
        ThreadLocal threadLocal = current;
        kotlinx.coroutines.EventLoop threadWrapper = (kotlinx.coroutines.EventLoop) threadLocal.get();
        if (threadWrapper == null) {
            Thread println = Thread.currentThread();

            // The new loop is bound to the calling thread; another thread's first call makes its
            // own.
            threadWrapper = new ThreadWrapper(println);
            threadLocal.set(threadWrapper);
        }
        return threadWrapper;
    }
}
