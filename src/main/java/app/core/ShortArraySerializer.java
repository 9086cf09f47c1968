/*
 * Serializes short arrays through the PrimitiveArraySerializer hooks, with one shared instance.
 * Decoding starts a ShortArrayBuilder from an array and appends each short it reads at the next
 * position. Encoding writes a given count of leading elements, each preceded by its element index.
 */
package app.core;

public final class ShortArraySerializer extends PrimitiveArraySerializer {
    public static final ShortArraySerializer instance;

    static {
        InstanceHolder.INSTANCE.getClass();
        // The shared instance uses the serializer from ShortSerializerHolder.
        instance = new ShortArraySerializer(ShortSerializerHolder.INSTANCE);
    }

    public ShortArraySerializer(Serializer2 serializer2) {
        super(serializer2);
    }

    @Override // app.core.PrimitiveArraySerializer
    public final int sizeOf(Object obj) {
        short[] sArr = (short[]) obj;
        sArr.getClass();
        return sArr.length;
    }

    @Override // app.core.PrimitiveArraySerializer
    public final Object toBuilder(Object obj) {
        short[] sArr = (short[]) obj;
        sArr.getClass();
        ShortArrayBuilder builder = new ShortArrayBuilder();
        builder.buffer = sArr;
        // Position starts at the array length, so elements read later go after the existing ones;
        // setPosition(10) is applied after that.
        builder.position = sArr.length;
        builder.setPosition(10);
        return builder;
    }

    @Override // app.core.PrimitiveArraySerializer
    public final void readElement(ValueReader decoder, int index, Object builder) {
        ShortArrayBuilder builder2 = (ShortArrayBuilder) builder;
        builder2.getClass();
        short value = decoder.readShort(this.descriptor, index);
        // PositionHolder.increment runs before the write; the short then goes to the current
        // position, and the position moves up by one.
        PositionHolder.increment(builder2);
        short[] buffer = builder2.buffer;
        int position = builder2.position;
        builder2.position = position + 1;
        buffer[position] = value;
    }

    @Override // app.core.PrimitiveArraySerializer
    public final Object emptyArray() {
        return new short[0];
    }

    @Override // app.core.PrimitiveArraySerializer
    public final void writeContent(EncodingWriter encoder, Object obj, int i) {
        short[] content = (short[]) obj;
        encoder.getClass();
        content.getClass();
        // Only the first i elements are written. With content {3, 7} and i equal to 2, the encoder
        // gets element 0 and short 3, then element 1 and short 7.
        for (int i2 = 0; i2 < i; i2++) {
            short s = content[i2];
            Encoder encoder2 = (Encoder) encoder;
            encoder2.encodeElement(this.descriptor, i2);
            encoder2.encodeShort(s);
        }
    }
}
