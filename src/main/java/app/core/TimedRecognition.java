/*
 * Immutable value pairing a recognition with a timestamp in milliseconds. equals, hashCode and
 * toString all use both fields.
 */
package app.core;

public final class TimedRecognition {
    public final RawRecognition recognition;
    public final long timestampMs;

    public TimedRecognition(RawRecognition recognition, long j) {
        this.recognition = recognition;
        this.timestampMs = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedRecognition)) {
            return false;
        }
        TimedRecognition timedRecognition = (TimedRecognition) obj;
        // recognition must be non-null, because equals calls it directly. Timestamps must match
        // exactly.
        return this.recognition.equals(timedRecognition.recognition) && this.timestampMs == timedRecognition.timestampMs;
    }

    @Override
    public final int hashCode() {
        // The hash is the recognition hash times 31 plus the timestamp hash. For example, 2 and 5
        // give 67.
        return Long.hashCode(this.timestampMs) + (this.recognition.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TimedRecognition(recognition=" + this.recognition + ", timestampMs=" + this.timestampMs + ")";
    }
}
