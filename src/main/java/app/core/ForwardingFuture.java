/*
 * A gRPC LoadBalancer that passes each overridden call on to the balancer returned by delegate().
 * These are the empty-address query, resolution errors, resolved addresses and connection
 * requests. Subclasses only choose the delegate, since the forwarding methods are final.
 */
package app.core;

import com.google.common.base.MoreObjects;

import io.grpc.LoadBalancer;
import io.grpc.Status;

public abstract class ForwardingFuture extends LoadBalancer {
  public abstract LoadBalancer delegate();

  @Override
  public final boolean canHandleEmptyAddressListFromNameResolution() {
    return delegate().canHandleEmptyAddressListFromNameResolution();
  }

  @Override
  public final void handleNameResolutionError(Status status) {
    delegate().handleNameResolutionError(status);
  }

  @Override
  public final void handleResolvedAddresses(LoadBalancer.ResolvedAddresses res) {
    delegate().handleResolvedAddresses(res);
  }

  @Override
  public final void requestConnection() {
    delegate().requestConnection();
  }

  /**
   * Renders as the class name with a delegate entry, using Guava's ToStringHelper.
   */
  @Override
  public final String toString() {
    MoreObjects.ToStringHelper helper;
    helper = MoreObjects.toStringHelper(this);
    helper.add("delegate", delegate());
    return helper.toString();
  }
}
