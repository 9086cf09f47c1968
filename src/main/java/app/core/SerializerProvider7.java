package app.core;

public final class SerializerProvider7 {
    /**
     * Every call returns the same shared SerializerHolder7 instance.
     */
    public final Serializer2 serializer() {
        return SerializerHolder7.INSTANCE;
    }
}
