package app.core;

public final class SerializerProvider {
    /**
     * Always returns the same TextPayloadSerializer instance.
     */
    public final Serializer2 serializer() {
        return TextPayloadSerializer.INSTANCE;
    }
}
