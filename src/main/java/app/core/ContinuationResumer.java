/*
 * A job-completion handler that, when invoked, tries to complete a pending select clause, passing
 * the owning job as the clause object and Unit as the result.
 */
package app.core;

import kotlin.Unit;

public final class ContinuationResumer extends kotlinx.coroutines.JobNode {
    public final kotlinx.coroutines.selects.SelectInstance continuation;
    public final kotlinx.coroutines.JobSupport context;

    public ContinuationResumer(kotlinx.coroutines.JobSupport context, kotlinx.coroutines.selects.SelectInstance cont) {
        super();
        this.context = context; this.continuation = cont;
    }

    /**
     * Returning false means this handler runs when the job completes, not when it starts
     * cancelling.
     */
    @Override public boolean getOnCancelling() { return false; }

    /**
     * The cause is ignored, and the boolean from trySelect is not checked.
     */
    @Override public void invoke(Throwable cause) {
        kotlinx.coroutines.JobSupport context = this.context;
        kotlinx.coroutines.selects.SelectInstance continuation = this.continuation;
        Unit unit = Unit.INSTANCE;
        continuation.trySelect(context, unit);
    }
}
