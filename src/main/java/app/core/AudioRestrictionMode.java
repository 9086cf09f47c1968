/*
 * Immutable int wrapper with value equality, so two modes built from the same int are equal and
 * hash alike.
 */
package app.core;

public final class AudioRestrictionMode {
    public final int value;

    public AudioRestrictionMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof AudioRestrictionMode) && this.value == ((AudioRestrictionMode) obj).value;
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal values give equal hashes.
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "AudioRestrictionMode(value=" + this.value + ")";
    }
}
