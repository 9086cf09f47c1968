package app.core;

public final class SerializerProvider2 {
    public final Serializer2 serializer() {
        return LazyCodec.INSTANCE;
    }
}
