package app.core;

public final class ByteSerializer implements Serializer2 {
    public static final ByteSerializer INSTANCE = new ByteSerializer();

    public static final SerialDescriptorImpl2 DESCRIPTOR = new SerialDescriptorImpl2("kotlin.Byte", PrimitiveKinds.BYTE);

    @Override
    public final Object deserialize(PrimitiveReader decoder) {
        return decoder.readByte();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any Number is accepted, and byteValue() keeps only the low 8 bits, so 300 is written as
        // 44.
        encoder.encodeByte(((Number) value).byteValue());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
