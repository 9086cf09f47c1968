package app.core;

public final class DoubleSerializer implements TypeSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Double", PrimitiveKinds.DOUBLE);

    @Override
    public final Object deserialize(PrimitiveReader decoder) {
        // The decoded double is returned boxed as a Double.
        return decoder.decodeDouble();
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Accepts any Number and widens it to double. A non-Number value throws
        // ClassCastException.
        encoder.encodeDouble(((Number) value).doubleValue());
    }

    @Override
    public final TypeDescriptor getSerialDescriptor() {
        return descriptor;
    }
}
