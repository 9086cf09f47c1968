/*
 * Serializes Kotlin UByte values as a single byte, under a descriptor built from the name
 * kotlin.UByte and ByteSerializer.INSTANCE.
 */
package app.core;

public final class UByteSerializer implements Serializer2 {

    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final PrimitiveDescriptor descriptor = EmptyResults.createPrimitiveDescriptor(
            "kotlin.UByte", ByteSerializer.INSTANCE
    );

    @Override
    public final Object deserialize(PrimitiveReader reader) {
        // The unsigned value is carried as its signed bit pattern: a stored 255 reads back as -1,
        // and UByte keeps those same bits.
        byte data = reader.withDescriptor(descriptor).readByte();  // read the raw signed byte
        return new UByte(data);  // wrap the raw byte
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        byte data = ((UByte) value).data;  // unwrap the raw data byte
        // Writes the raw byte through the inline element for this descriptor.
        encoder.encodeInlineElement(descriptor).encodeByte(data);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
