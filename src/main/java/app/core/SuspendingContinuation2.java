/*
 * Keeps a suspended call's spilled locals and resume result for EventHandler2.resumeSuspend.
 */
package app.core;

import java.util.Iterator;

public final class SuspendingContinuation2 extends SuspendFrame {
   public int labelState;
   public String spilledText;
   public StateRecord spilledState;
   public Iterator spilledIterator;
   public ItemRecord spilledItem;
   public Object result;
   public final EventHandler2 handler;

   public SuspendingContinuation2(EventHandler2 handler, SuspendFrame delegate) {
      super(delegate);
      this.handler = handler;
   }

   @Override
   public final Object resumeWith(Object result) {
      this.result = result;
      // The result is stored first and the sign bit of labelState is set. Then resumeSuspend is
      // re-entered with this frame and null for its other two arguments.
      this.labelState |= Integer.MIN_VALUE;
      return this.handler.resumeSuspend(null, null, this);
   }
}
