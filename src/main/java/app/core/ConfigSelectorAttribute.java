package app.core;

public abstract class ConfigSelectorAttribute {
    /**
     * Single shared key under which the config selector is stored and read.
     */
    public static final AttributeKey CONFIG_SELECTOR_KEY =
            new AttributeKey("internal:io.grpc.config-selector");

    public abstract GifState getConfigSelector();
}
