package app.core;

/**
 * Exposes the thread fixed at construction as the ThreadBase thread.
 */
public final class ThreadWrapper extends ThreadBase {
    public final Thread thread;

    public ThreadWrapper(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
