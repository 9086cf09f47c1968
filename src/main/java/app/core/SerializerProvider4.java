package app.core;

/**
 * Always returns the same shared LocalDateTimeSerializer instance.
 */
public final class SerializerProvider4 {
    public final Serializer2 serializer() {
        return LocalDateTimeSerializer.INSTANCE;
    }
}
