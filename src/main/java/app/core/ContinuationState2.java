/*
 * Continuation frame for a suspending RequestRunner.execute call: its fields keep that call's
 * locals and progress label across suspension. On resume, invokeSuspend stores the delivered
 * value, sets the top bit of state, and calls execute again with placeholder arguments and this
 * frame.
 */
package app.core;

public final class ContinuationState2 extends ContinuationFrame {
   public final RequestRunner owner;
   public long startTime;
   public int label;
   public String tag;
   public RequestContext context2;
   public RequestHandle coroutine;
   public Object result;
   public int state;

   public ContinuationState2(RequestRunner owner, ContinuationFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Setting the top bit marks this frame as resumed before execute runs again.
      this.state |= Integer.MIN_VALUE;
      return this.owner.execute(null, 0, 0L, null, null, this);
   }
}
