/*
 * Runtime exception tagged with an int kind that decides its message. Kind 1, which the
 * no-argument constructor sets, reports a fixed heading for a composite cause chain. Every other
 * kind reports the message given to the constructor, or the one Throwable derives from the cause.
 */
package app.core;

public final class ChainedCauseException extends RuntimeException {
    public final int kind;

    public ChainedCauseException() {
        super();
        this.kind = 1;
    }

    public ChainedCauseException(int kind, String p, Throwable cause) {
        super(p, cause);
        this.kind = kind;
    }

    public ChainedCauseException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    public ChainedCauseException(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        switch (this.kind) {
            case 1:
                return "Chain of Causes for CompositeException In Order Received =>";
            default:
                return super.getMessage();
        }
    }
}
