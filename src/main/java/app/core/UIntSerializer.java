/*
 * Serializes UIntValue through an inline kotlin.UInt descriptor over IntSerializer. The wrapped
 * int passes through the inline encoder and decoder unchanged.
 */
package app.core;

public final class UIntSerializer implements Serializer2 {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    
    public static final InlineTypeDescriptor DESCRIPTOR;
    
    @Override
    public final Object deserialize(PrimitiveReader decoder) {
        int data = decoder.withDescriptor(DESCRIPTOR).readInt();
        return new UIntValue(data);
    }
    
    @Override
    public final void serialize(Encoder encoder, Object value) {
        int data = ((UIntValue) value).value;
        encoder.inlineEncoder(DESCRIPTOR).encodeInt(data);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    static {
        // DESCRIPTOR is built in the static block after INSTANCE, so it is set before either
        // serializer method can run.
        IntCompanion.INSTANCE.getClass();
        DESCRIPTOR = EmptyResults.createInline("kotlin.UInt", IntSerializer.INSTANCE);
    }
}
