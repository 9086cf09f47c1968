/*
 * Value wrapper around an int index. Equality and hashing use only that index, and toString passes
 * the index and an Output- prefix to StringUtils.concat.
 */
package app.core;

public final class OutputIndex {
    public final int index;

    public OutputIndex(int index) {
        this.index = index;
    }

    // Equality.
    @Override
    public final boolean equals(Object other) {
        if (other instanceof OutputIndex) {
            return this.index == ((OutputIndex) other).index;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return StringUtils.concat(index, "Output-");
    }
}
