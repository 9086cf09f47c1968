/*
 * Wraps a long so that equals and hashCode depend only on the value.
 */
package app.core;

public final class StreamUseHint {
    public final long value;

    public StreamUseHint(long j) {
        this.value = j;
    }

    /**
     * Compares two raw longs directly, so neither needs to be boxed into a StreamUseHint.
     */
    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof StreamUseHint) && this.value == ((StreamUseHint) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "StreamUseHint(value=" + this.value + ")";
    }
}
