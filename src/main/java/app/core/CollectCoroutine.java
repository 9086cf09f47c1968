/*
 * Suspend lambda that hands a provider to a callback. invoke builds a fresh copy through create,
 * which keeps callback and mode and stores the scope in input, then runs that copy with Unit.
 * invokeSuspend checks the resumed result, takes the provider from the stored scope and returns
 * whatever the callback returns. Modes 0 and 1 follow the same path in every method.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CollectCoroutine extends SuspendBlock implements Function2 {
    /**
     * Set only by create and read by invokeSuspend, so a coroutine must come from create before it
     * runs.
     */
    public Object input;
    public final Function1 callback;
    public final int mode;

    public CollectCoroutine(Continuation2 continuation, Function1 callback, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.callback = callback;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        Unit unit = Unit.INSTANCE;
        switch(this.mode) {
            case 0: {
                return  ((CollectCoroutine)create(((DelegatingProvider)scope), (Continuation2)continuation)).invokeSuspend(unit);
            }
            default: {
                return  ((CollectCoroutine)create(((DelegatingProvider)scope), (Continuation2)continuation)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        Function1 cb = this.callback;
        switch(this.mode) {
            case 0: {
                CollectCoroutine cont = new CollectCoroutine(completion, cb, 0);
                cont.input = value;
                return cont;
            }
            default: {
                CollectCoroutine cont = new CollectCoroutine(completion, cb, 1);
                cont.input = value;
                return cont;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Function1 cb = callback;
        switch(this.mode) {
            case 0:
                Object state = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ImageUtils.throwIfFailed(result);
                DelegatingProvider scope = (DelegatingProvider)input;
                // The stored scope must also be a WorkerProvider, or the cast throws
                // ClassCastException; the callback's return value becomes the result directly,
                // with no suspension here.
                return cb.invoke(((WorkerProvider)scope).getProvider());

            default:state = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ImageUtils.throwIfFailed(result);
                scope = (DelegatingProvider)input;
                return cb.invoke(((WorkerProvider)scope).getProvider());
        }
    }
}
