/*
 * Holds the state of a suspending call into owner across suspensions, keeping label, items, target
 * and key between resumptions. On resume, invokeSuspend stores the result and sets the top bit of
 * label. It then re-enters owner.handle, passing itself so the call can continue from the saved
 * state.
 */
package app.core;

import java.util.List;

public final class SuspendCall extends AbstractCoroutine {
   public Object result;
   public final EventHandler2 owner;
   public int label;
   public List items;
   public CoroutineScope target;
   public String key;

   public SuspendCall(EventHandler2 owner, AbstractCoroutine completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, null, null, null, this);
   }
}
