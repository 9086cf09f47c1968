/*
 * Wraps one long with value equality: equals, hashCode and toString all use value, and sameValue
 * compares two raw longs the way equals compares wrapped ones.
 */
package app.core;

public final class StreamUseCase {

    public final long value;

    public StreamUseCase(long value) {
        this.value = value;
    }

    public static final boolean sameValue(long lhs, long rhs) {
        return lhs == rhs;
    }

    @Override
    public final String toString() {
        return "StreamUseCase(value=" + value + ")";
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof StreamUseCase)) return false;
        return this.value == ((StreamUseCase) other).value;
    }
}
