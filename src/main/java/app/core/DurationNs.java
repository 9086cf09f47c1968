/*
 * Wraps a nanosecond count as a value type whose equality, hash and text depend only on that
 * count.
 */
package app.core;

/**
 * An amount of time in nanoseconds.
 */
public final class DurationNs {
    public final long value;

    public DurationNs(long l) {
        this.value = l;
    }

    /**
     * Compares raw long values with no subtraction, so it cannot overflow; for example, compare(5,
     * 9) returns -1 and compare(9, 9) returns 0.
     */
    public static final int compare(long j, long j2) {
        if (j == j2) {
            return 0;
        }
        return j < j2 ? -1 : 1;
    }

    public final boolean equals(Object obj) {
        return obj instanceof DurationNs && this.value == ((DurationNs) obj).value;
    }

    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return "DurationNs(value=" + this.value + ")";
    }
}
