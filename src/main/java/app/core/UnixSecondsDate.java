package app.core;

// For parsing inputs with Unix timestamps (seconds since the epoch) that may be outside of the range representable by
// Instant.
public final class UnixSecondsDate implements InstantProvider {

    public final long epochSecond;
    public final int nanos;

    public UnixSecondsDate(long epochSecond, int nanos) {
        this.epochSecond = epochSecond;
        this.nanos = nanos;
    }

    /**
     * Fails only when the seconds are outside Instant's range; the nanosecond part is passed on
     * unchecked.
     */
    @Override
    public final kotlin.time.Instant toInstant() {
        if (epochSecond < kotlin.time.Instant.Companion.getMIN$kotlin_stdlib().getEpochSeconds() || epochSecond > kotlin.time.Instant.Companion.getMAX$kotlin_stdlib().getEpochSeconds()) {
            throw new InvalidArgumentException("The parsed date is outside the range representable by Instant" +
                    " (Unix epoch second " + epochSecond + ")");
        } else {
            return kotlin.time.Instant.Companion.fromEpochSeconds(epochSecond, nanos);
        }
    }
}
