/*
 * Declares the gRPC attribute key under which a config selector is stored, and an abstract
 * accessor that subclasses implement to return it.
 */
package app.core;

import io.grpc.Attributes;

public abstract class ConfigSelectorAttribute {
    public static final Attributes.Key CONFIG_SELECTOR_KEY =
            Attributes.Key.create("internal:io.grpc.config-selector");

    public abstract GifState getConfigSelector();
}
