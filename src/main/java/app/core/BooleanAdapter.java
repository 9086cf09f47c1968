package app.core;

public final class BooleanAdapter implements Serializer2 {
    public static final BooleanAdapter INSTANCE = new BooleanAdapter();
    /**
     * One shared descriptor; getDescriptor returns this same instance every time.
     */
    public static final SerialDescriptorImpl2 BOOLEAN_DESCRIPTOR = new SerialDescriptorImpl2("kotlin.Boolean", PrimitiveKind2.BOOLEAN);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.readSequentially();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return BOOLEAN_DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Values that are not Boolean fail the cast with ClassCastException.
        encoder.encodeBoolean((Boolean) obj);
    }
}
