package app.core;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs tasks one at a time on the calling thread. The outer execute call runs its task, then
 * drains tasks queued in the meantime. Calls made during that run, such as calls from inside a
 * task, only add to the queue. Each task's exception is logged at SEVERE and does not stop the
 * remaining tasks.
 */
public final class SerialExecutor2 implements Executor {
    public static final Logger logger = Logger.getLogger(SerialExecutor2.class.getName());
    public ArrayDeque queue;
    public boolean running;

    @Override
    public final void execute(Runnable runnable) {
        Preconditions.checkNotNull(runnable, "'task' must not be null.");
        // running is true only while an outer call is inside its task or drain, so a nested call
        // is deferred instead of running recursively.
        if (this.running) {
            ArrayDeque arrayDeque = this.queue;
            if (arrayDeque == null) {
                // The queue is created on the first nested call.
                arrayDeque = new ArrayDeque(4);
                this.queue = arrayDeque;
            }
            arrayDeque.add(runnable);
            return;
        }
        this.running = true;
        try {
            runnable.run();
            if (this.queue != null) {
                drainQueue();
            }
            this.running = false;
        } catch (Throwable th) {
            try {
                logger.log(Level.SEVERE, "Exception while executing runnable " + runnable, th);
            } finally {
                if (this.queue != null) {
                    drainQueue();
                }
                this.running = false;
            }
        }
    }

    public final void drainQueue() {
        while (true) {
            Runnable runnable = (Runnable) this.queue.poll();
            if (runnable != null) {
                try {
                    runnable.run();
                } catch (Throwable th) {
                    logger.log(Level.SEVERE, "Exception while executing runnable " + runnable, th);
                }
            } else {
                return;
            }
        }
    }
}
