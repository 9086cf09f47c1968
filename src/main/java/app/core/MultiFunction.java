/*
 * Three-argument function whose behaviour is chosen by caseIndex. Case 0 builds an ErrorSink from
 * the third argument, the captured producer and the first argument. Case 1 passes the first
 * argument as a Throwable to the captured function, and case 2 clears the captured state's updater
 * field and completes it with null. Any other index releases the captured holder.
 */
package app.core;

import kotlin.Unit;

public final class MultiFunction implements Function32 {
    public final int caseIndex;
    public final Object captured;

    public MultiFunction(MutableState mutableState, OwnedContinuation continuation) {
        this.caseIndex = 2;
        this.captured = mutableState;
    }

    @Override // app.core.Function32
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.caseIndex) {
            case 0:
                Producer producer = (Producer) this.captured;
                ResultListener2 resultListener2 = (ResultListener2) first;
                return new ErrorSink(third, producer, resultListener2);
            case 1:
                ((DispatchFunction) this.captured).invoke((Throwable) first);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = (MutableState) this.captured;
                MutableState.UPDATER.set(mutableState, null);
                mutableState.complete(null);
                return Unit.INSTANCE;
            default:
                ((BaseHolder) this.captured).release();
                return Unit.INSTANCE;
        }
    }

    /**
     * The captured object must be the type the chosen case casts to, or invoke throws
     * ClassCastException.
     */
    public MultiFunction(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }
}
