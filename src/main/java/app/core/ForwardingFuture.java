package app.core;

import com.google.common.base.MoreObjects;

public abstract class ForwardingFuture extends ChannelHandle {
  /**
   * Every operation below calls delegate() again on each use, so a subclass may change its target
   * between calls.
   */
  public abstract ChannelHandle delegate();

  @Override
  public final boolean isDone() {
    return delegate().isDone();
  }

  @Override
  public final void addListener(Status2 status) {
    delegate().addListener(status);
  }

  @Override
  public final void complete(ResolvedAddresses res) {
    delegate().complete(res);
  }

  @Override
  public final void reset() {
    delegate().reset();
  }

  /**
   * The text shows only the delegate, labeled "delegate".
   */
  @Override
  public final String toString() {
    MoreObjects.ToStringHelper helper;
    helper = MoreObjects.toStringHelper(this);
    helper.package__2(delegate(), "delegate");
    return helper.toString();
  }
}
