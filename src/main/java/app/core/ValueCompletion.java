/*
 * Completion handler that, once its job finishes, hands the job's final state to a select instance
 * through trySelect, so a select clause can complete with that job's outcome.
 */
package app.core;

public final class ValueCompletion extends kotlinx.coroutines.JobNode {
    public final kotlinx.coroutines.JobSupport future;
    public final kotlinx.coroutines.selects.SelectInstance listener;

    public ValueCompletion(kotlinx.coroutines.JobSupport future, kotlinx.coroutines.selects.SelectInstance listener) {
        super();
        this.future = future;
        this.listener = listener;
    }

    @Override
    public final boolean getOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable completion) {
        kotlinx.coroutines.JobSupport future = this.future;
        // Reads the state from the job instead of the completion argument. A failure stays wrapped
        // in CompletedExceptionally, while any other result goes through unboxState first.
        Object r = future.getState$kotlinx_coroutines_core();
        if (!(r instanceof kotlinx.coroutines.CompletedExceptionally)) {
            r = kotlinx.coroutines.JobSupportKt.unboxState(r);
        }
        listener.trySelect(future, r);
    }
}
