/*
 * Listenable future that forwards completion, listeners and waits to an internal delegate while
 * holding its completer only weakly. Cancelling through this future also clears the completer's
 * input, callback and setter value, if the completer is still reachable.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ManagedFuture implements ListenableFuture {
    /**
     * A weak reference lets the completer be collected even while this future is still referenced.
     */
    public final WeakReference owner;
    public final CompleterDescription delegate = new CompleterDescription(this);

    public ManagedFuture(FutureCompleter owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        FutureCompleter completer = (FutureCompleter) owner.get();
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        // Clearing happens only when the delegate reports a successful cancel and the completer
        // has not been collected.
        if (cancelled && completer != null) {
            completer.input = null;
            completer.callback = null;
            completer.setter.set(null);
        }
        return cancelled;
    }

    public final boolean setException(Throwable throwable) {
        return delegate.setException(throwable);
    }

    @Override
    public final Object get() {
        return delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Cancelled state is read from whether the delegate's stored value is an Outcome.
        return delegate.value instanceof Outcome;
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }

    @Override
    public final Object get(long timeoutMillis, TimeUnit unit) throws InterruptedException, TimeoutException {
        return delegate.get(timeoutMillis, unit);
    }
}
