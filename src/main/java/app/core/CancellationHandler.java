package app.core;

import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback for a completion cause. Target must be a CancellationSignal when kind is 0 and a
 * Continuation otherwise, or the cast throws.
 */
public final class CancellationHandler implements Function1 {
    public final int kind;
    public final Object target;

    public CancellationHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Kind 0 cancels a CancellationSignal; any other kind resumes a continuation with Unit.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // The cause is ignored, so any completion cancels the signal.
                Throwable th = (Throwable) obj;
                ((CancellationSignal) obj2).cancel();
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                kotlin.coroutines.Continuation continuation3 = (kotlin.coroutines.Continuation) obj2;
                kotlin.Result.Companion companion = kotlin.Result.Companion;
                Unit unit = Unit.INSTANCE;
                continuation3.resumeWith(unit);
                return unit;
        }
    }
}
