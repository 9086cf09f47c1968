/*
 * Thread whose run behaviour is chosen by a mode fixed at construction. Modes 1 and 2 lower the
 * thread's priority before running the wrapped Runnable. Mode 0 loops, taking entries from a
 * shared timeout queue under its lock. Any other mode simply runs the Runnable.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class PriorityThread extends Thread {
    public final int mode;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.mode = 1;
    }

    public PriorityThread(Runnable runnable, String str, int i) {
        super(runnable, str);
        this.mode = i;
    }

    public PriorityThread(String name) {
        super(name);
        this.mode = 0;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Handles each entry returned by poll() until poll() hands back the queue head
                while (true) {
                    try {
                        while (true) {
                            ReentrantLock lock = TimeoutEntry.queueLock;
                            lock.lock();
                            TimeoutEntry entry;
                            try {
                                // poll is called while the shared queue lock is held.
                                entry = UninitializedSentinel.poll();
                                // Getting the queue head back clears the shared head field, still
                                // under the lock, and ends the thread.
                                if (entry == TimeoutEntry.queueHead) {
                                    TimeoutEntry.queueHead = null;
                                    return;
                                }
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                lock.unlock();
                            }
                            // onTimedOut runs only after the lock is released, and a null entry
                            // just loops again.
                            if (entry != null) {
                                entry.onTimedOut();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            case 1:
                // Mode 1 uses 9 and mode 2 uses 10; on Android a higher value means a lower thread
                // priority.
                android.os.Process.setThreadPriority(9);
                super.run();
                break;
            case 2:
                android.os.Process.setThreadPriority(10);
                super.run();
                break;
            default:
                super.run();
                break;
        }
    }
}
