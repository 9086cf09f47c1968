package app.core;

/**
 * Holds one Headers reference, fixed at construction.
 */
public final class ResultHolder {
    public final Headers result;

    public ResultHolder(Headers result) {
        this.result = result;
    }
}
