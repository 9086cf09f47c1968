/*
 * Executor that runs tasks either by posting them to an Android Handler (kinds 0 and 1) or on an
 * ExecutorService (any other kind). getInstance lazily creates one shared instance backed by a
 * two-thread pool.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder3 implements Executor {

    public static volatile ExecutorHolder3 instance;
    public final Object target;
    public final int kind;

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock once an instance
     * has been published.
     */
    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ExecutorHolder3.class) {
            if (instance == null) {
                instance = new ExecutorHolder3();
            }
        }
        return instance;
    }

    /**
     * Kind 2 sends execute down the thread-pool branch.
     */
    public ExecutorHolder3() {
        this.kind = 2;
        this.target = Executors.newFixedThreadPool(2, new NamedThreadFactory(2));
    }

    public ExecutorHolder3(Handler handler, int kind) {
        this.kind = kind;
        this.target = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
            case 1: {
                Handler handler = (Handler) target;
                // Handler.post returns false when the task was not queued; that case is passed to
                // FactoryAdapter.throwShuttingDown.
                if (!handler.post(runnable)) {
                    FactoryAdapter.throwShuttingDown(handler);
                    break;
                }
                break;
            }
            default: {
                ExecutorService executorService = (ExecutorService) target;
                executorService.execute(runnable);
            }
        }
    }
}
