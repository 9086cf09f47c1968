/*
 * Linked thread holder. The no-arg constructor stores the current thread, and the int constructor
 * builds the thread-less EMPTY sentinel.
 */
package app.core;

public final class LazyThreadHolder {

    public static final LazyThreadHolder EMPTY = new LazyThreadHolder(0);
    public volatile LazyThreadHolder next;
    public volatile Thread owner;

    public LazyThreadHolder() {
        FutureState.HELPER.setThread(this, Thread.currentThread());
    }

    public LazyThreadHolder(int i) {
    }
}
