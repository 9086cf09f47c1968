/*
 * Returns the shared SerializerRegistry.INSTANCE on every serializer() call.
 */
package app.core;

public final class SerializerHolder2 {
    public final KSerializerBase serializer() {
        return SerializerRegistry.INSTANCE;
    }
}
