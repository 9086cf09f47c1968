/*
 * Immutable wrapper around a long profile value, compared, hashed and printed only by that value,
 * so two instances with the same value are interchangeable as map keys.
 */
package app.core;

public final class DynamicRangeProfile {
    public final long value;

    public DynamicRangeProfile(long j) {
        this.value = j;
    }

    public static String format(long j) {
        return "DynamicRangeProfile(value=" + j + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof DynamicRangeProfile) && this.value == ((DynamicRangeProfile) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return format(this.value);
    }
}
