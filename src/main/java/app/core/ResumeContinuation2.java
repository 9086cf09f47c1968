/*
 * Resumption state for a SuspendBlock: on resume it stores the result, sets the sign bit of flags,
 * and calls the owner's handle again with itself as the continuation.
 */
package app.core;

public final class ResumeContinuation2 extends AbstractCoroutine {
  public int index;
  public Object result;
  public int flags;
  public ScopeImpl collector;
  public Transformer3 flow;
  public final SuspendBlock owner;

  public ResumeContinuation2(SuspendBlock scopeImpl, Continuation2 continuation) {
    super(continuation);
    owner = scopeImpl;
  }

  @Override
  public final Object resumeWith(final Object attempt) {
    result = attempt;
    flags |= Integer.MIN_VALUE;
    return owner.handle(null, this);
  }
}
