package app.core;

/**
 * Exposes the thread fixed at construction as the EventLoopImplBase thread.
 */
public final class ThreadWrapper extends kotlinx.coroutines.EventLoopImplBase {
    public final Thread thread;

    public ThreadWrapper(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
