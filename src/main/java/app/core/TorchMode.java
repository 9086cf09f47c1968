/*
 * Value type for a torch mode integer, with equality, hash and text all based on that one value.
 */
package app.core;

public final class TorchMode {
    public final int value;

    public TorchMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two TorchModes are equal exactly when their values match.
        return (obj instanceof TorchMode) && this.value == ((TorchMode) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "TorchMode(value=" + this.value + ")";
    }
}
