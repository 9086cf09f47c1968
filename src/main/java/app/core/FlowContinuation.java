/*
 * Frame for a suspended o33.collect: the fields keep values that must survive a suspension, and
 * invokeSuspend stores the result, sets the label's top bit and calls collect again with this
 * frame.
 */
package app.core;

import app.core.o33;
import app.core.yy0;

public final class FlowContinuation extends Continuation3 {
   public final o33 owner;
   public o33 channel;
   public yy0 flow;
   public Job2 job;
   public Object result;
   public State state;
   public int label;

   public FlowContinuation(o33 owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= -2147483648;
      return o33.collect(this.owner, null, this);
   }
}
