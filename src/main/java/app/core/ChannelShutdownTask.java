/*
 * A Runnable whose kind, fixed at construction, picks one of three actions on a TaggedDelegate:
 * set its new flag, clear it, or complete the shutdown of the Dispatcher2 held in its payload.
 */
package app.core;

import com.google.common.base.Preconditions;

public final class ChannelShutdownTask implements Runnable {
   public final int kind;
   public final TaggedDelegate delegate;

   public ChannelShutdownTask(TaggedDelegate delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      TaggedDelegate delegate = this.delegate;
      // Any kind other than 0 or 1 takes the shutdown branch.
      switch(kind) {
      case 0:
         delegate.setNewFlag(true);
         return;
      case 1:
         delegate.setNewFlag(false);
         return;
      default:
         Dispatcher2 dispatcher = (Dispatcher2)delegate.payload;
         // Preconditions throws IllegalStateException unless shutdown was already requested. Only
         // then is the dispatcher marked terminated, made inactive and told to finish shutting
         // down, in that order.
         Preconditions.checkState(dispatcher.shutdownRequested.get(), "Channel must have been shut down");
         dispatcher.terminated = true;
         dispatcher.setActive(false);
         dispatcher.finishShutdown();
      }
   }
}
