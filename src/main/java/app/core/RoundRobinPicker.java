/*
 * Spreads pick requests across a fixed, non-empty list of sub-pickers in turn, with a shared
 * atomic counter so concurrent callers each move the rotation forward. The sub-pickers' hash codes
 * are summed once at construction and reused by hashCode and equals; equality needs the same
 * counter object and the same pickers in any order.
 */
package app.core;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import io.grpc.LoadBalancer.PickResult;
import io.grpc.LoadBalancer.PickSubchannelArgs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link RequestFactory} that picks sub-pickers in round-robin order.
 */
public final class RoundRobinPicker extends RequestFactory {
  public final ArrayList subchannelPickers;
  public final AtomicInteger nextIndex;
  public final int hash;

  /**
   * An empty list is rejected up front, since create would otherwise take a modulo by zero.
   */
  public RoundRobinPicker(ArrayList subchannelPickers, AtomicInteger nextIndex) {
    Preconditions.checkArgument(
        !subchannelPickers.isEmpty(), "empty list");
    this.subchannelPickers = subchannelPickers;
    this.nextIndex = nextIndex;

    int sum = 0;
    for (int i = 0, size = subchannelPickers.size(); i < size; i++) {
      RequestFactory subchannelPicker  = (RequestFactory) subchannelPickers.get(i);
      sum += subchannelPicker.hashCode();
    }
    hash = sum;
  }

  @Override
  public PickResult create(PickSubchannelArgs args) {
    int i = nextIndex.getAndIncrement();
    // Bitwise and by 0x7FFFFFFF to turn negative values to positive and truncate on INT_MAX
    // to avoid negative modulos.
    i = i & Integer.MAX_VALUE;
    // Example: with 3 pickers and a counter that has wrapped to Integer.MIN_VALUE, masking gives
    // 0, so picker 0 is chosen.
    RequestFactory subchannelPicker =
        (RequestFactory) subchannelPickers.get(i % subchannelPickers.size());
    return subchannelPicker.create(args);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof RoundRobinPicker)) {
      return false;
    }
    RoundRobinPicker other = (RoundRobinPicker) o;
    if (other == this) {
      return true;
    }
    // Cheap checks run before the set is built; nextIndex is compared by reference, so both
    // pickers must share one counter.
    if (hash != other.hash
        || nextIndex != other.nextIndex
        || subchannelPickers.size() != other.subchannelPickers.size()) {
      return false;
    }
    HashSet<RequestFactory> thisSubchannelPickers =
        new HashSet<RequestFactory>(subchannelPickers);
    return thisSubchannelPickers.containsAll(other.subchannelPickers);
  }

  @Override
  public int hashCode() {
    return hash;
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(RoundRobinPicker.class.getSimpleName());
    helper.add("subchannelPickers", subchannelPickers);
    return helper.toString();
  }
}
