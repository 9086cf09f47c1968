package app.core;

/**
 * Pairs a stream provider with an on/off flag; both are fixed at construction.
 */
public final class ConfigHolder2 {
    public final StreamProvider config;
    public final boolean enabled;

    public ConfigHolder2(StreamProvider config, boolean enabled) {
        this.config = config;
        this.enabled = enabled;
    }
}
