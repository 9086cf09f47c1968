package app.core;

/**
 * Adds no state. Both arguments pass to ConfigurationException unchanged.
 */
public final class NamedRequest extends ConfigurationException {
    public NamedRequest(FragmentManager fragmentManager, String str) {
        super(fragmentManager, str);
    }
}
