/*
 * Saves each resumed result, marks resumeState, and calls owner.resume with itself to continue.
 */
package app.core;

import java.util.List;

/**
 * Continuation for {@link CoroutineOwner#resume}.
 */
public final class SuspendContinuation15 extends AbstractCoroutine {

  public final CoroutineOwner owner;

  public SuspendContinuation15(CoroutineOwner owner, Continuation2 completion) {
    super(completion);

    this.owner = owner;
  }

  public Object result;
  public Cursor2 cursor;
  public int limit;
  public int offset;
  public List elements;

  public int resumeState;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // OR-ing in 0x80000000 sets the sign bit, so resumeState turns negative while its lower bits
    // stay as they were.
    this.resumeState |= 0x80000000;

    return owner.resume(null, this);
  }
}
