/*
 * Wraps a dispatched continuation so that resuming it also updates a field of the owning
 * MutableState. Plain resume, exception resume, completeResume and the context go straight to the
 * delegate. The two resume paths that take a handler ignore the caller's onCancellation. Instead
 * they build one from the owner and this wrapper, and they clear the owner's field through
 * MutableState.UPDATER.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class CancellableResumer implements CancellableContinuation, ContinuationContext {
  public final MutableState owner;
  public final Continuation3 delegate;

  public CancellableResumer(MutableState owner, Continuation3 delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  @Override
  public final void resume(Object value) {
    delegate.resume(value);
  }

  @Override
  public final void resumeWithException(Segment2 cause, int emitterStartIndex) {
    delegate.resumeWithException(cause, emitterStartIndex);
  }

  @Override
  public final ContextKey tryResume(Object value, Function32 onCancellation) {
    // Only Unit is accepted as the value; anything else fails the cast.
    Unit unit = (Unit) value;
    MutableState mutableState = owner;
    CancelHandler cancelHandler = new CancelHandler(mutableState, this);
    ContextKey contextKey = delegate.tryResume(unit, cancelHandler);
    // A non-null token means the delegate claimed the resume, so the owner's field is cleared only
    // in that case. The caller must still pass the token to completeResume.
    if (contextKey != null) {
      MutableState.UPDATER.set(mutableState, null);
    }
    return contextKey;
  }

  @Override
  public final void completeResume(Object token) {
    delegate.completeResume(token);
  }

  @Override
  public final CoroutineContext getContext() {
    return delegate.context;
  }

  @Override
  public final void resumeUndispatched(Object value, Function32 onCancellation) {
    Unit unit = (Unit) value;
    AtomicReferenceFieldUpdater updater = MutableState.UPDATER;
    MutableState mutableState = owner;
    // This path clears the owner's field unconditionally, before resuming with the delegate's own
    // mode.
    updater.set(mutableState, null);
    DispatchFunction cancelHandler = new DispatchFunction(mutableState, this);
    Continuation3 dispatchedContinuation = delegate;
    dispatchedContinuation.resumeUndispatched(
        unit,
        dispatchedContinuation.mode,
        new CancelHandler(1, cancelHandler));
  }
}
