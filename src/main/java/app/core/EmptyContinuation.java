/*
 * Provides one shared continuation whose context is the empty coroutine context and whose
 * resumeWith ignores what it is given, so resuming it with a value or a failure has no effect.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/*
 * Extremely simple continuation that does nothing
 */
public final class EmptyContinuation implements Continuation<Object> {

  public static final EmptyContinuation INSTANCE = new EmptyContinuation();

  public static final EmptyCoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

  @Override
  public final CoroutineContext getContext() {
    return EMPTY_CONTEXT;
  }

  @Override
  public final void resumeWith(Object o) {

  }
}
