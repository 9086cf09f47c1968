package app.core;

import androidx.camera.core.RetryPolicy;

/**
 * Policy with a fixed duration that matches only one error type.
 */
public final class FixedDurationSpec implements RetryPolicy {

    public final long duration;

    public FixedDurationSpec(long duration) {
        this.duration = duration;
    }

    @Override
    public final RetryPolicy.RetryConfig onRetryDecisionRequested(RetryPolicy.ExecutionState input) {
        // Only status 1 stops the retries; every other status retries after the default delay.
        if (input.getStatus() == 1) {
            return RetryPolicy.RetryConfig.NOT_RETRY;
        } else return RetryPolicy.RetryConfig.DEFAULT_DELAY_RETRY;
    }

    @Override
    public final long getTimeoutInMillis() {
        return this.duration;
    }

}
