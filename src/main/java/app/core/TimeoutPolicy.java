/*
 * Wraps another RetryPolicy, always asking it first, and turns its decision into NOT_RETRY when
 * the retry would begin at or past the timeout. A timeout of 0 leaves every decision unchanged.
 */
package app.core;

import androidx.camera.core.RetryPolicy;
import androidx.core.util.Preconditions;

public final class TimeoutPolicy implements RetryPolicy {

    public final RetryPolicy delegate;
    public final long timeoutMs;

    public TimeoutPolicy(long timeoutMs, RetryPolicy delegate) {
        // A negative timeout throws IllegalArgumentException at construction.
        Preconditions.checkArgument(timeoutMs >= 0, "Timeout must be non-negative.");
        this.timeoutMs = timeoutMs;
        this.delegate = delegate;
    }

    @Override // androidx.camera.core.RetryPolicy
    public final RetryPolicy.RetryConfig onRetryDecisionRequested(RetryPolicy.ExecutionState error) {
        RetryPolicy.RetryConfig decision = this.delegate.onRetryDecisionRequested(error);
        // With timeoutMs 10000 and delayMs 3000, elapsedMs 6999 keeps the decision and 7000 gives
        // NOT_RETRY.
        return (this.timeoutMs <= 0 || error.getExecutedTimeInMillis() < this.timeoutMs - decision.getRetryDelayInMillis()) ? decision : RetryPolicy.RetryConfig.NOT_RETRY;
    }

    @Override // androidx.camera.core.RetryPolicy
    public final long getTimeoutInMillis() {
        return this.timeoutMs;
    }
}
