package app.core;

/**
 * Serialization goes through LazyCodec. Companion supplies the serializer provider.
 */
@SerializableWith(with = LazyCodec.class)
public abstract class SealedPayload extends PayloadBase {
    public static final SerializerProvider2 Companion = new SerializerProvider2();
}
