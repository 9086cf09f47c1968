package app.core;

public final class SerializerProvider6 {
    /**
     * Every call returns the same shared SerializerHolder6 instance.
     */
    public final Serializer2 serializer() {
        return SerializerHolder6.INSTANCE;
    }
}
