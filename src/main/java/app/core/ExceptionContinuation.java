package app.core;

import kotlin.Unit;

/**
 * Three-argument suspend block that hands a caught throwable to ChannelRegistry.EMPTY_SLOT; both
 * kinds behave alike.
 */
public final class ExceptionContinuation extends SuspendLambda implements Function32 {
    public final int kind;
    public Throwable throwable;

    public ExceptionContinuation(int i, Continuation2 continuation2, int i2) {
        this.kind = i2;
        super(i, continuation2);
    }

    /**
     * Each call builds a fresh instance of the same kind, so the throwable field belongs to that
     * call only; 3 matches the three arguments.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Transformer3 transformer3 = (Transformer3) obj;
                Throwable th = (Throwable) obj2;
                Continuation2 continuation2 = (Continuation2) obj3;
                ExceptionContinuation exceptionContinuation = new ExceptionContinuation(3, continuation2, 0);
                exceptionContinuation.throwable = th;
                return exceptionContinuation.invokeSuspend(Unit.INSTANCE);
            default:
                Transformer3 transformer32 = (Transformer3) obj;
                Throwable th2 = (Throwable) obj2;
                Continuation2 continuation22 = (Continuation2) obj3;
                ExceptionContinuation exceptionContinuation2 = new ExceptionContinuation(3, continuation22, 1);
                exceptionContinuation2.throwable = th2;
                return exceptionContinuation2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes through throwIfFailed before the stored throwable reaches
        // notifyFailure.
        switch (this.kind) {
            case 0:
                Throwable th = this.throwable;
                CoroutineState2 coroutineState2 = CoroutineState2.COROUTINE_SUSPENDED;
                ImageUtils.throwIfFailed(obj);
                ChannelRegistry.EMPTY_SLOT.notifyFailure(th);
                return Unit.INSTANCE;
            default:
                Throwable th2 = this.throwable;
                CoroutineState2 coroutineState22 = CoroutineState2.COROUTINE_SUSPENDED;
                ImageUtils.throwIfFailed(obj);
                ChannelRegistry.EMPTY_SLOT.notifyFailure(th2);
                return Unit.INSTANCE;
        }
    }
}
