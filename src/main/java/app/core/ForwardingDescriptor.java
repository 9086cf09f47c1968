/*
 * Abstract base that forwards getDescription and createProvider to the factory of a wrapped
 * Dispatcher2, and shows that dispatcher as "delegate" in toString. All three methods are final,
 * and the delegate is fixed at construction.
 */
package app.core;

import com.google.common.base.MoreObjects;

public abstract class ForwardingDescriptor extends BaseRecord {
    public final Dispatcher2 delegate;

    public ForwardingDescriptor(Dispatcher2 dispatcher2) {
        this.delegate = dispatcher2;
    }

    @Override
    public final String getDescription() {
        return this.delegate.factory.getDescription();
    }

    @Override
    public final io.grpc.ClientCall createProvider(Request request, CallOptions callOptions) {
        return this.delegate.factory.createProvider(request, callOptions);
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.package__2(this.delegate, "delegate");
        return helper.toString();
    }
}
