/*
 * Base for a job that is also its own continuation: resumeWith turns a result into a completion
 * state, and complete routes a final state to onCancelled or onSuccess, which do nothing unless a
 * subclass overrides them. Both context getters return the parent context with this job added.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public abstract class AbstractJob extends Cancellable3 implements Continuation2, ScopeProvider {
    public final CoroutineContext context;

    public AbstractJob(CoroutineContext parentContext, boolean initParentJob) {
        super(initParentJob);
        // Casts the parent context's ContextKeys.JOB element to Job2 and links this job to it
        // before context is assigned.
        initParentJob((Job2) parentContext.get(ContextKeys.JOB));
        this.context = parentContext.plus(this);
    }

    public void onCancelled(Throwable cause, boolean handled) {
    }

    public void onSuccess(Object value) {
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void invokeOnCompletion(CompletionFailure exception) {
        UninitializedSentinel.attach(exception, this.context);
    }

    @Override
    public final void resumeWith(Object value) {
        Throwable exception = ResultUtils.exceptionOrNull(value);
        // A failed result is wrapped in an ExceptionState with handled false; a successful one is
        // passed on unchanged.
        Object makeCompletion = makeCompletion(exception != null ? new ExceptionState(exception, false) : value);
        // WAITING_STATE means completion is not finished yet, so afterCompletion is not run.
        if (makeCompletion == BaseAdapter2.WAITING_STATE) {
            return;
        }
        afterCompletion(makeCompletion);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void complete(Object obj) {
        if (obj instanceof ExceptionState) {
            ExceptionState exceptionState = (ExceptionState) obj;
            // handled is true only when the volatile int at HANDLED_OFFSET is 1.
            onCancelled(exceptionState.throwable, UnsafeAccess.UNSAFE.getIntVolatile(exceptionState, ExceptionState.HANDLED_OFFSET) == 1);
        } else {
            onSuccess(obj);
        }
    }

    @Override
    public final String cancelName() {
        return getClass().getSimpleName().concat(" was cancelled");
    }
}
