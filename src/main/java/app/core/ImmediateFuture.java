/*
 * A future that is already complete when it is built, so nothing in it waits, cancels or changes
 * state.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * A future that is done from the start (CameraX's package-private ImmediateFuture), written from
 * its callers: kind 0 holds a value (NULL holds null), kind 1 a failure that get() throws wrapped.
 */
public class ImmediateFuture implements ListenableFuture<Object> {
    public static final ImmediateFuture NULL = new ImmediateFuture(0, null);
    public final int kind;
    public final Object value;

    public ImmediateFuture(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The future is already done, so the listener goes straight to the executor, once per
        // call.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Always false: a completed future cannot be cancelled.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        // Kind 1 needs a Throwable in value, or the cast throws ClassCastException; any other kind
        // returns value, so NULL yields null.
        if (kind == 1) {
            throw new ExecutionException((Throwable) value);
        }
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        // It never blocks, so timeout and unit are ignored.
        return get();
    }
}
