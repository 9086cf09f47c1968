package app.core;

/**
 * Holds a session configuration together with its pending queue.
 */
public final class SessionHolder {
    /**
     * Each holder gets its own new pending queue, and the config is only referenced.
     */
    public SessionHolder(final Callback8 config) {
        this.config = config;
        this.pending = new PendingQueue(3);
    }

    public final Callback8 config;
    public final PendingQueue pending;
}
