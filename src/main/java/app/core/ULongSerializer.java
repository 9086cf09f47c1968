package app.core;

public final class ULongSerializer implements KSerializerBase {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final SerialDescriptorImpl descriptor;

    /**
     * Read and written as a signed long through the inline descriptor. Bits are kept, so values
     * above Long.MAX_VALUE appear negative in encoded form.
     */
    @Override
    public final Object deserialize(PrimitiveReader primitiveReader) {
        PrimitiveReader decodeInline = primitiveReader.withDescriptor(descriptor);
        long value;
        value = decodeInline.readLong();
        return new ULong(value);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        long value = ((ULong) obj).data;
        encoder.encodeInline(descriptor).encodeLong(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        EmptyHolder2.INSTANCE.getClass();
        descriptor = EmptyResults.buildDescriptor("kotlin.ULong", LongSerializer.INSTANCE);
    }
}
