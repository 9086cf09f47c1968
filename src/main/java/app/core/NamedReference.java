package app.core;

public final class NamedReference extends ConfigurationException {
    /**
     * Passes the config source and message straight to ConfigurationException; adds no state.
     */
    public NamedReference(ConfigSource2 configSource, String str) {
        super(configSource, str);
    }
}
