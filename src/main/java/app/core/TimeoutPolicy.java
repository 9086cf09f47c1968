package app.core;

public final class TimeoutPolicy implements PolicyProvider {

    public final PolicyProvider delegate;
    public final long timeoutMs;

    public TimeoutPolicy(long timeoutMs, PolicyProvider delegate) {
        // Zero is accepted and disables the timeout check.
        CoreHelpers.checkArgument("Timeout must be non-negative.", timeoutMs >= 0);
        this.timeoutMs = timeoutMs;
        this.delegate = delegate;
    }

    @Override // app.core.PolicyProvider
    public final MatchResult evaluate(LoadFailure error) {
        MatchResult decision = this.delegate.evaluate(error);
        // With timeoutMs 10000 and delayMs 3000, elapsedMs 6999 keeps the decision and 7000 gives
        // TIMED_OUT.
        return (this.timeoutMs <= 0 || error.elapsedMs < this.timeoutMs - decision.delayMs) ? decision : MatchResult.TIMED_OUT;
    }

    @Override // app.core.PolicyProvider
    public final long timeoutMillis() {
        return this.timeoutMs;
    }
}
