package app.core;

/**
 * Subclasses create a provider for a request and its options and supply a description of
 * themselves.
 */
public abstract class ProviderFactory2 {
    public abstract BoundsChecker createProvider(Request request, CallOptions options);
    public abstract String getDescription();
}
