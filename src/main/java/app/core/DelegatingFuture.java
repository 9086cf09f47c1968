/*
 * ListenableFuture that forwards every query, cancel, get and listener registration to a delegate.
 * The delegate is either a future passed in or, with the no-argument constructor, one built by
 * TypeUtils.runToFuture from a TaggedDelegate that receives this instance. cancel and both get
 * methods stay overridable, while the other methods are final.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DelegatingFuture implements ListenableFuture {
    public final ListenableFuture delegate;
    public Completer listener;

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    public DelegatingFuture(ListenableFuture listenableFuture) {
        // A null future fails here with NullPointerException rather than on first use.
        listenableFuture.getClass();
        this.delegate = listenableFuture;
    }

    @Override // com.google.common.util.concurrent.ListenableFuture
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override // java.util.concurrent.Future
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override // java.util.concurrent.Future
    public Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    public DelegatingFuture() {
        // The TaggedDelegate is given this instance while the object is still being constructed.
        this.delegate = TypeUtils.runToFuture(new TaggedDelegate(12, this));
    }

    public static DelegatingFuture wrap(ListenableFuture listenableFuture) {
        // An existing DelegatingFuture is returned as is, so wrapping twice never adds a second
        // forwarding layer.
        return listenableFuture instanceof DelegatingFuture ? (DelegatingFuture) listenableFuture : new DelegatingFuture(listenableFuture);
    }
}
