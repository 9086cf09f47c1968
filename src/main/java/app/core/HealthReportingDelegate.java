/*
 * Wraps a CoreHelpers delegate so that its attribute snapshot always reports a health producer
 * listener. Each listener added through it is wrapped in a ForwardingListener bound to this
 * object. Both constructor arguments are required and are checked for null.
 */
package app.core;

import io.grpc.LoadBalancer;

import com.google.common.base.Preconditions;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class HealthReportingDelegate extends ForwardingDelegate {
  public final CoreHelpers delegate;
  public final SubchannelListener healthListener;

  public HealthReportingDelegate(CoreHelpers delegate, SubchannelListener healthListener) {
    Preconditions.checkNotNull(delegate, "delegate");
    this.delegate = delegate;
    Preconditions.checkNotNull(healthListener, "healthListener");
    this.healthListener = healthListener;
  }

  @Override
  public final AttributeMap getSnapshot() {
    AttributeMap snapshot = this.delegate.getSnapshot();
    // Throws NullPointerException here if the delegate returns no snapshot.
    snapshot.getClass();
    Boolean value = Boolean.TRUE;
    IdentityHashMap result = new IdentityHashMap(1);
    // The health key goes in first, so the copy below cannot replace it: if the delegate holds
    // FALSE for that key, TRUE still wins.
    result.put(LoadBalancer.HAS_HEALTH_PRODUCER_LISTENER_KEY, value);
    // Copies the delegate's entries without overriding the health flag
    for (Map.Entry entry : (Set<Map.Entry>) snapshot.entries.entrySet()) {
      if (!result.containsKey(entry.getKey())) {
        result.put((AttributeMapKey) entry.getKey(), entry.getValue());
      }
    }
    return new AttributeMap(result);
  }

  @Override
  public final CoreHelpers getDelegate() {
    return this.delegate;
  }

  @Override
  public final void addListener(SubchannelListener listener) {
    ForwardingListener forwarder = new ForwardingListener(this, 0, listener);
    this.delegate.addListener(forwarder);
  }
}
