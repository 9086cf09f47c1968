/*
 * Value object for an int error code. Equality and hash depend on the code alone, and toString
 * always prints a null cause.
 */
package app.core;

public final class ErrorState {
    public final int code;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ErrorState) {
            ErrorState errorState = (ErrorState) o;
            if (code == errorState.code) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, code 1 gives (1 ^ 1000003) = 1000002, then multiplied by 1000003 with int
        // overflow wrapping.
        return (this.code ^ 1000003) * 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StateError{code=");
        sb.append(this.code);
        sb.append(", cause=null}");
        return sb.toString();
    }

    public ErrorState(int code) {
        this.code = code;
    }
}
