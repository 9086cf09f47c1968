/*
 * Suspend lambda of three arguments that forwards a Throwable to
 * ChannelRegistry.EMPTY_SLOT.errorWithThrowable. invoke casts its arguments, builds a fresh
 * instance with the same kind, stores the second argument as throwable, and runs invokeSuspend on
 * it at once with Unit. The Transformer3 first argument is cast but not otherwise used, and both
 * kind values take identical steps.
 */
package app.core;

import kotlin.Unit;

public final class ExceptionContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Chooses the switch branch in invoke and invokeSuspend; 0 and every other value behave the
     * same.
     */
    public final int kind;
    /**
     * Set by invoke on the new instance before invokeSuspend reads it; it is the value handed to
     * errorWithThrowable.
     */
    public Throwable throwable;

    /**
     * i goes to SuspendLambda as the arity, 3 in invoke, and i2 becomes kind.
     */
    public ExceptionContinuation(int i, kotlin.coroutines.Continuation continuation2, int i2) {
        super(i, continuation2);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Transformer3 transformer3 = (Transformer3) obj;
                Throwable th = (Throwable) obj2;
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj3;
                // Each call builds its own instance, so the stored throwable belongs to that call
                // alone.
                ExceptionContinuation exceptionContinuation = new ExceptionContinuation(3, continuation2, 0);
                exceptionContinuation.throwable = th;
                return exceptionContinuation.invokeSuspend(Unit.INSTANCE);
            default:
                Transformer3 transformer32 = (Transformer3) obj;
                Throwable th2 = (Throwable) obj2;
                kotlin.coroutines.Continuation continuation22 = (kotlin.coroutines.Continuation) obj3;
                ExceptionContinuation exceptionContinuation2 = new ExceptionContinuation(3, continuation22, 1);
                exceptionContinuation2.throwable = th2;
                return exceptionContinuation2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes through throwOnFailure before the stored throwable reaches
        // errorWithThrowable.
        switch (this.kind) {
            case 0:
                Throwable th = this.throwable;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed Result rethrows its exception here, so errorWithThrowable is then never
                // reached.
                kotlin.ResultKt.throwOnFailure(obj);
                ChannelRegistry.EMPTY_SLOT.errorWithThrowable(th);
                return Unit.INSTANCE;
            default:
                Throwable th2 = this.throwable;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState22 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ChannelRegistry.EMPTY_SLOT.errorWithThrowable(th2);
                return Unit.INSTANCE;
        }
    }
}
