package app.core;

/**
 * Policy with a fixed duration that matches only one error type.
 */
public final class FixedDurationSpec implements PolicyProvider {

    public final long duration;

    public FixedDurationSpec(long duration) {
        this.duration = duration;
    }

    @Override
    public final MatchResult resolve(LoadFailure input) {
        // Only errorType 1 matches, and every other value is UNMATCHED.
        if (input.errorType == 1) {
            return MatchResult.MATCHED;
        } else return MatchResult.UNMATCHED;
    }

    @Override
    public final long getDuration() {
        return this.duration;
    }

}
