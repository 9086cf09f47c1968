package app.core;

/**
 * Serializer for [Long] type.
 */
public final class LongSerializer implements KSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();

    public static final SerialDescriptorImpl2 descriptor = new SerialDescriptorImpl2("kotlin.Long", PrimitiveKind.LONG);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(PrimitiveReader decoder) {
        // The long read here is returned boxed as a Long.
        return decoder.readLong();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Accepts any Number. Fractional values are truncated by longValue(), so 2.9 is written as
        // 2.
        encoder.encodeLong(((Number) obj).longValue());
    }


}
