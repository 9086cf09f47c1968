package app.core;

import kotlin.coroutines.CoroutineContext;

public final class ResultContinuation5 extends AbstractCoroutine {
    @Override
    public final Object resumeWith(Object result) {
        // The result is returned unchanged once throwIfFailed lets it pass.
        ImageUtils.throwIfFailed(result);

        return result;
    }

    public ResultContinuation5(CoroutineContext coroutineContext, Continuation2 continuation2) {
        super(coroutineContext, continuation2);
    }
}
