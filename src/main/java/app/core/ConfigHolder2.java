package app.core;

import io.grpc.Decompressor;

/**
 * Pairs a decompressor with an on/off flag; both are fixed at construction.
 */
public final class ConfigHolder2 {
    public final Decompressor config;
    public final boolean enabled;

    public ConfigHolder2(Decompressor config, boolean enabled) {
        this.config = config;
        this.enabled = enabled;
    }
}
