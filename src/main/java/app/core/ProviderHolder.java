package app.core;

/**
 * Holds a single Toggleable, fixed at construction.
 */
public final class ProviderHolder {
    public final Toggleable delegate;

    public ProviderHolder(final Toggleable delegate) {
        this.delegate = delegate;
    }
}
