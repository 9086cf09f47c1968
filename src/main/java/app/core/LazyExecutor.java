/*
 * Executor that fetches its real executor from a shared pool on the first execute call and reuses
 * it afterwards.
 */
package app.core;

import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;

public final class LazyExecutor implements Executor {

    public final Wrapper executorPool;
    public Executor delegate;

    public LazyExecutor(final Wrapper executorPool) {
        Preconditions.break_(executorPool, "executorPool");
        this.executorPool = executorPool;
    }

    @Override 
    public void execute(final Runnable command) {
        Executor obj;
        // The executor is taken from the pool on first use.
        synchronized(this) {
            obj = this.delegate;
            if (obj == null) {
                obj = (Executor) ExecutorHolder.get((SharedResource) this.executorPool.delegate);
                Preconditions.goto_(obj, this.delegate, "%s.getObject()");
                this.delegate = obj;
            }
        }
        // The task is handed over outside the lock, so a slow submission doesn't block other
        // callers.
        obj.execute(command);
    }
}
