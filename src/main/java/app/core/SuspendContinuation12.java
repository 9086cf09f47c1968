/*
 * Continuation for a suspending call in Config. On resume it stores the result, sets the top bit
 * of labelBits to mark the resume, and re-enters continueWith with itself.
 */
package app.core;

public final class SuspendContinuation12 extends AbstractCoroutine {
  public final Config owner;
  public MutableValue firstStep;
  public MutableValue secondStep;
  public Object result;
  public int labelBits;

  public SuspendContinuation12(Config contourDisplay, AbstractCoroutine continuation) {
    super(continuation);
    this.owner = contourDisplay;
  }

  @Override public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.continueWith(this);
  }

}
