/*
 * Serializes the UShortBox wrapper as a plain short under a primitive descriptor named
 * kotlin.UShort, built on ShortCodec. The shared instance and descriptor are created once at class
 * load.
 */
package app.core;

public final class UShortCodec implements Serializer2 {
    public static final UShortCodec instance;
    public static final PrimitiveDescriptor uShortType;

    static {
        instance = new UShortCodec();
        uShortType = EmptyResults.createDescriptor("kotlin.UShort", ShortCodec.INSTANCE);
    }

    @Override
    public final Object deserialize(PrimitiveReader decoder) {
        // Reads a short through the decoder scoped to the descriptor and boxes it; serialize does
        // the reverse.
        short data = decoder.withDescriptor(uShortType).readShort();
        return new UShortBox(data);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        short data = ((UShortBox) value).data;
        encoder.encodeInlineElement(uShortType).encodeShort(data);
    }

    @Override
    public final ValueDescriptor getDescriptor() {
        return uShortType;
    }
}
