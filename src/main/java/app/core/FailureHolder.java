/*
 * Wraps a non-null Throwable as cause; the static block builds one instance with a fixed message.
 */
package app.core;

public final class FailureHolder {
    public final Throwable cause;

    static {
        new FailureHolder(new CodedException2("Failure occurred while trying to finish a future.", 0));
    }

    public FailureHolder(Throwable cause2) {
        boolean z = DebugFlags.enabled;
        // getClass() throws NullPointerException when cause2 is null.
        cause2.getClass();
        this.cause = cause2;
    }
}
