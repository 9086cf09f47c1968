package app.core;

/**
 * No-op implementation of {@link AutoCloseable}.
 */
public final class NoOpCloseable implements AutoCloseable {
    /**
     * Shared instance; close does nothing and may be called any number of times.
     */
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override
    public final void close() {
    }
}
