/*
 * An immutable trace record pairing a description, a required severity, a nanosecond timestamp and
 * an optional subchannel reference. It gives value equality, a matching hash and a readable
 * string, all built from those fields.
 */
package app.core;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.util.Arrays;

public final class ChannelTraceEvent {
   public final String description;
   public final long timestampNanos;
   public final ContentType severity;
   public final HasStatus subchannelRef;

   /**
    * Only severity is null-checked; description and subchannelRef may be null, and a null severity
    * throws NullPointerException with the message "severity".
    */
   public ChannelTraceEvent(String description, ContentType severity, long timestampNanos, HasStatus subchannelRef) {
      this.description = description;
      Preconditions.checkNotNull(severity, "severity");
      this.severity = severity;
      this.timestampNanos = timestampNanos;
      this.subchannelRef = subchannelRef;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (!(other instanceof ChannelTraceEvent)) {
         return false;
      } else {
         ChannelTraceEvent event = (ChannelTraceEvent) other;
         if (Objects.equal(this.description, event.description) && Objects.equal(this.severity, event.severity) && this.timestampNanos == event.timestampNanos && Objects.equal((Object) null, (Object) null) && Objects.equal(this.subchannelRef, event.subchannelRef)) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same values that equals compares, so equal events give equal hashes; the
      // timestamp is boxed to Long for the array.
      return Arrays.hashCode(new Object[]{this.description, this.severity, this.timestampNanos, null, this.subchannelRef});
   }

   @Override
   public final String toString() {
      // Produces text like ChannelTraceEvent{description=..., severity=..., timestampNanos=...,
      // channelRef=null, subchannelRef=...}.
      MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
      helper.add("description", this.description);
      helper.add("severity", this.severity);
      helper.add("timestampNanos", this.timestampNanos);
      helper.add("channelRef", (Object) null);
      helper.add("subchannelRef", this.subchannelRef);
      return helper.toString();
   }
}
