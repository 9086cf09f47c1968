package app.core;

public final class SerializerHolder7 {

    /**
     * Always returns the shared UtcOffsetSerializer instance.
     */
    public final Serializer2 serializer() {
        return UtcOffsetSerializer.INSTANCE;
    }
}
