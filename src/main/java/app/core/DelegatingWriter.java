/*
 * Wraps a gRPC NameResolver so a subclass can intercept selected calls while the remaining calls
 * pass straight through to the wrapped resolver.
 */
package app.core;

import com.google.common.base.MoreObjects;
import io.grpc.NameResolver;

/**
 * Forwards every call to delegate. Subclasses may override start, getServiceAuthority and
 * shutdown, but refresh and toString are final.
 */
public abstract class DelegatingWriter extends NameResolver {

    /**
     * Set once in the constructor; refresh and toString always go to it, so a subclass cannot
     * reroute those two calls.
     */
    public final NameResolver delegate;

    public DelegatingWriter(NameResolver delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void refresh() {
        this.delegate.refresh();
    }

    @Override
    public void start(NameResolver.Listener2 sink) {
        this.delegate.start(sink);
    }

    @Override
    public String getServiceAuthority() {
        return this.delegate.getServiceAuthority();
    }

    @Override
    public void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final String toString() {
        // The result names this class and lists the delegate's own string form under the key
        // delegate.
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("delegate", this.delegate);
        return helper.toString();
    }
}
