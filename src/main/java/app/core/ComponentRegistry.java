/*
 * Maps each compressor's message-encoding name to that compressor. The shared default registry
 * holds gzip and identity, and if two providers share an encoding the later one replaces the
 * earlier.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class ComponentRegistry {
    public static final ComponentRegistry defaultRegistry = new ComponentRegistry(new io.grpc.Codec.Gzip(), io.grpc.Codec.Identity.NONE);
    public final ConcurrentHashMap registry = new ConcurrentHashMap();

    public ComponentRegistry(io.grpc.Compressor... providers) {
        for (io.grpc.Compressor streamProvider : providers) {
            this.registry.put(streamProvider.getMessageEncoding(), streamProvider);
        }
    }
}
