package app.core;

/**
 * Adds nothing to ProviderFactory2; acts only as a shared abstract base.
 */
public abstract class BaseRecord extends ProviderFactory2 {
}
