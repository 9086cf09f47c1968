/*
 * Continuation for the state machine's process call. On resume it stores the result, sets the top
 * bit of labelBits, and calls process with a null first argument.
 */
package app.core;

public final class SuspendContinuationAlt extends AbstractCoroutine {
  public final StateMachine owner;
  public Object result;
  public int labelBits;
  public Object temp;

  public SuspendContinuationAlt(StateMachine jvmStateMachine, Continuation2 continuation) {
    super(continuation);
    this.owner = jvmStateMachine;
  }

  @Override public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.process(null, this);
  }

}
