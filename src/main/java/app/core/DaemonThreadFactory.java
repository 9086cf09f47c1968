/*
 * Thread factory that names every thread with the stored prefix as is, with no counter, and
 * applies the daemon flag fixed at construction.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final boolean daemon;

    public DaemonThreadFactory(String str, boolean z) {
        this.namePrefix = str;
        this.daemon = z;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.namePrefix);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
