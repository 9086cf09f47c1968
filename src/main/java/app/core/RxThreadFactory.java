/*
 * A ThreadFactory that makes daemon threads named from a prefix and a running count. The
 * AtomicLong superclass serves as that counter.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final boolean useCustomThread;

    public RxThreadFactory(String str) {
        // The defaults are priority 5 and a plain Thread.
        this(str, 5, false);
    }

    public RxThreadFactory(String str, int i, boolean z) {
        this.prefix = str;
        this.priority = i;
        this.useCustomThread = z;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread;
        // incrementAndGet starts at 1, so the prefix "io" gives threads io-1, io-2 and so on, each
        // name unique within this factory.
        String str = this.prefix + '-' + incrementAndGet();
        if (this.useCustomThread) {
            thread = new PriorityThread(runnable, str, 3);
        } else {
            thread = new Thread(runnable, str);
        }
        // This priority is applied to both kinds of thread. Daemon status lets the JVM exit while
        // these threads still run.
        thread.setPriority(this.priority);
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public final String toString() {
        return StringUtils.appendAll(new StringBuilder("RxThreadFactory["), this.prefix, "]");
    }
}
