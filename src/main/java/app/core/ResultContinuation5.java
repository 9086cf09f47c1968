/*
 * Continuation bound to an explicit coroutine context, whose invokeSuspend rethrows any failure
 * held in the result.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class ResultContinuation5 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        // The result is returned unchanged once throwOnFailure lets it pass.
        kotlin.ResultKt.throwOnFailure(result);

        return result;
    }

    /**
     * The completion continuation is passed first and the context second, in the order
     * ContinuationImpl's constructor expects.
     */
    public ResultContinuation5(CoroutineContext coroutineContext, kotlin.coroutines.Continuation continuation2) {
        super(continuation2, coroutineContext);
    }
}
