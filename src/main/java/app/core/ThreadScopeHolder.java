package app.core;

/**
 * Per-thread holder that lazily creates a TaskEventLoop for the current thread.
 */
public abstract class ThreadScopeHolder {

    public static final ThreadLocal current = new ThreadLocal();

    public static TaskEventLoop currentCaller() {
        ThreadLocal threadLocal = current;
        TaskEventLoop threadWrapper = (TaskEventLoop) threadLocal.get();
        // The first call on a thread creates and caches a ThreadWrapper. Later calls on that
        // thread return the same instance.
        if (threadWrapper == null) {
            Thread println = Thread.currentThread();

            threadWrapper = new ThreadWrapper(println);
            threadLocal.set(threadWrapper);
        }
        return threadWrapper;
    }
}
