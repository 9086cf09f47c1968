/*
 * Wraps a renderer provider until a status is set. While the counter is negative, calls go to the
 * delegate. After the first setStatus, every call gets a renderer that carries that status.
 */
package app.core;

import io.grpc.Status;

import com.google.common.base.Preconditions;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class DelegatingCache extends AbstractCache {
    /**
     * Starts at Integer.MIN_VALUE + 1, so adding Integer.MAX_VALUE once lands exactly on 0:
     * -2147483647 + 2147483647 = 0.
     */
    public final AtomicInteger refCount = new AtomicInteger(-2147483647);
    public volatile Status status;
    public final RendererProvider delegate;

    public DelegatingCache(PooledConnectionFactory connectionFactory, RendererProvider delegate, String name) {
        new StreamHelper(3, this);
        Preconditions.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final Renderer getResult(Request request, Metadata headers, CallOptions callOptions, ActivityOptionsBase[] tracers) {
        Objects.requireNonNull(callOptions);
        // This check is made without the lock; a non-negative counter means a status is already
        // stored.
        if (refCount.get() >= 0) {
            return new StatusRenderer(status, tracers);
        }
        return getDelegate().createRenderer(request, headers, callOptions, tracers);
    }

    @Override
    public final void setStatus(Status status) {
        Preconditions.checkNotNull(status, "status");
        synchronized (this) {
            // Only the first status is kept; later calls return here without changing anything.
            if (this.refCount.get() >= 0) {
                return;
            }
            // The status is written before the counter turns non-negative, so getResult never sees
            // a non-negative counter with a null status.
            this.status = status;
            this.refCount.addAndGet(Integer.MAX_VALUE);
            // The base setStatus runs after the lock is released, and only when the counter is
            // exactly 0.
            if (this.refCount.get() != 0) {
                return;
            }
        }
        super.setStatus(status);
    }

    @Override
    public final RendererProvider getDelegate() {
        return delegate;
    }
}
