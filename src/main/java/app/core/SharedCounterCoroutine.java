/*
 * A two-argument suspend lambda that reads a shared counter through the DataStore native counter
 * API. Mode 0 returns the counter's current value; any other mode increments it and returns the
 * new value. The counter is picked by the id held in counterHolder.counterId. invoke builds a
 * fresh instance through create and runs its body with Unit.
 */
package app.core;

import androidx.datastore.core.NativeSharedCounter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SharedCounterCoroutine extends SuspendLambda implements Function2 {
  public final int mode;

  public final SharedCounterProvider counterHolder;

  public SharedCounterCoroutine(SharedCounterProvider counterHolder, Continuation2 continuation, int i) {
    super(2, continuation);
    this.mode = i;
    this.counterHolder = counterHolder;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    switch (this.mode) {
      case 0:
      default:
        return ((SharedCounterCoroutine) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 continuation) {
    Continuation2 continuation2 = continuation;
    // Keeps mode 0 and turns every other mode into 1, which the body handles the same way.
    switch (mode) {
      case 0:
        return new SharedCounterCoroutine(counterHolder, continuation2, 0);
      default:
        return new SharedCounterCoroutine(counterHolder, continuation2, 1);
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineState2 state = CoroutineState2.COROUTINE_SUSPENDED;
    int i = mode;
    NativeSharedCounter nativeSharedCounter = CounterId.nativeCounter;
    SharedCounterProvider sharedCounterProvider = counterHolder;
    switch (i) {
      default:
        // The incoming result goes through ImageUtils.throwIfFailed before the counter is touched.
        // The body never returns the suspended marker; it returns a boxed Integer directly.
        ImageUtils.throwIfFailed(result);
        return new Integer(
            nativeSharedCounter.nativeIncrementAndGetCounterValue(
                ((CounterId) sharedCounterProvider.counterId.getValue()).id));
      case 0:
        ImageUtils.throwIfFailed(result);
        return new Integer(
            nativeSharedCounter.nativeGetCounterValue(((CounterId) sharedCounterProvider.counterId.getValue()).id));
    }
  }
}
