/*
 * Describes a value that completes later, which callers can read when done, wait on with a
 * continuation, iterate or cancel.
 */
package app.core;

import java.util.concurrent.CancellationException;

public interface Awaitable extends ResultTransform {
   /**
    * Interface fields are implicitly static and final, so every implementation shares this one
    * ChannelDefaults instance.
    */
   ChannelDefaults defaultKey = ChannelDefaults.INSTANCE;

   Object getCompletedValue();

   Object awaitValue(AwaitContinuation continuation);

   ChannelReceiver iterator();

   void cancelWith(CancellationException cause);
}
