package app.core;

public final class SerializerHolder4 {
    /**
     * Always returns the shared ListSerializer instance, never a new one.
     */
    public final Serializer2 serializer() {
        return ListSerializer.INSTANCE;
    }
}
