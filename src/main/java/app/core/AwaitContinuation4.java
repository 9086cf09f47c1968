package app.core;

/**
 * Continuation that stores the result and hands control back to its owner.
 */
public final class AwaitContinuation4 extends AbstractCoroutine {

  public final SuspendBody owner;

  public Object result;

  public int label;

  public AwaitContinuation4(SuspendBody owner, AbstractCoroutine completion) {
    super(completion);

    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit tells owner.invoke this is a resumption, not a fresh call.
    label |= 0x80000000;

    return owner.invoke(null, null, this);
  }
}
