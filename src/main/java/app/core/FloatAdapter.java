package app.core;

/**
 * Accepts any Number on serialize and narrows it to float; a non-Number value throws
 * ClassCastException.
 */
public final class FloatAdapter implements Serializer2 {
    public static final FloatAdapter INSTANCE = new FloatAdapter();
    /**
     * One shared descriptor named kotlin.Float describes every use.
     */
    public static final SerialDescriptorImpl2 descriptor = new SerialDescriptorImpl2("kotlin.Float", PrimitiveKind.FLOAT);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeFloat();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeFloat(((Number) value).floatValue());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
