/*
 * State machine that runs a stored two-argument block once, with a fixed receiver and itself as
 * the continuation. It then completes with the value it is resumed with.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Continuation that runs a two-argument suspend lambda once with a fixed receiver.
 */
public final class SuspendLambdaCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final Object receiver;
    public final Function2 block;
    /**
     * Step counter: 0 before the first run, 1 after the block has been invoked, and 2 once
     * finished.
     */
    public int label;

    public SuspendLambdaCoroutine(final kotlin.coroutines.Continuation owner, final CoroutineContext parentContext, final Function2 suspendLambda, final Object receiver) {
        super(owner, parentContext);
        this.block = suspendLambda;
        this.receiver = receiver;
    }


    @Override
    public final Object invokeSuspend(final Object result) {
        // On the first entry, the coroutine rethrows any failure and invokes the block. If the
        // block suspends, resumption enters case 1, which returns the resumed result. Any entry
        // after that fails.
        switch (this.label) {
            default:
                ErrorThrower.failIllegalStateMessage("This coroutine had already completed");
                return null;
            case 1:
                this.label = 2;
                kotlin.ResultKt.throwOnFailure(result);
                return result;
            case 0:
                this.label = 1;
                kotlin.ResultKt.throwOnFailure(result);
                final Function2 block = this.block;
                return block.invoke(this.receiver, this);
        }
    }
}
