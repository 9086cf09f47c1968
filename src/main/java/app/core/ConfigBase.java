package app.core;

/**
 * Adds nothing to ReceiverRegistrar and only passes both constructor arguments through.
 */
public abstract class ConfigBase extends ReceiverRegistrar {
    public ConfigBase(ProviderFactory2 providerFactory2, CallSettings callSettings) {
        super(providerFactory2, callSettings);
    }
}
