/*
 * Wraps an int so that modes compare and hash by value alone. VALUES holds one instance for each
 * value from 0 through 5, so a new AfMode(3) equals the listed one.
 */
package app.core;

import java.util.List;

public final class AfMode {

    public static final List VALUES = kotlin.collections.CollectionsKt.listOf(new AfMode[]{new AfMode(0), new AfMode(1), new AfMode(2),
            new AfMode(3), new AfMode(4), new AfMode(5)});
    public final int value;

    public AfMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof AfMode && this.value == ((AfMode)other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "AfMode(value=" + this.value + ')';
    }
}
