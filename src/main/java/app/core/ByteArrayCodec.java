/*
 * Serializes byte arrays held in a ByteArrayHolder one element at a time, and the shared INSTANCE
 * uses UByteSerializer for each element. Encoding walks the first i bytes and writes each one
 * through an element encoder for this codec's descriptor. Decoding starts from a ByteArrayBuffer
 * seeded with a holder's array, and each write call reads one byte and appends it at the buffer's
 * limit. The default value is a holder with an empty array.
 */
package app.core;

public final class ByteArrayCodec extends AbstractCodec {

    public static final ByteArrayCodec INSTANCE;

    public ByteArrayCodec(Serializer2 elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public int getSize(Object obj) {
        ByteArrayHolder holder = (ByteArrayHolder) obj;
        return holder.bytes.length;
    }

    @Override
    public final Object newBuilder(Object holder) {
        ByteArrayHolder byteArrayHolder = (ByteArrayHolder) holder;
        byte[] bytes = byteArrayHolder.bytes;
        ByteArrayBuffer builder = new ByteArrayBuffer();
        // The builder uses the holder's array as its storage. Its limit starts at that array's
        // length, so decoded bytes go after the existing ones.
        builder.storage = bytes;
        builder.limit = bytes.length;
        builder.acquire(10);
        return builder;
    }

    @Override
    public final void writeAll(EncodingWriter encoder, Object occurrenceHolder, int i) {
        ByteArrayHolder holder = (ByteArrayHolder) occurrenceHolder;
        byte[] bytes = holder.bytes;
        encoder.getClass();
        // Covers indices 0 to i-1, so i must not exceed bytes.length or the array read throws.
        for (int index = 0; index < i; index++) {
            Encoder b = ((Encoder) encoder).element(ByteArrayCodec.this.descriptor, index);
            byte value = bytes[index];
            DefaultCtorHolder companion = DefaultCtorHolderOwner.companion;
            b.writeByte(value);
        }
    }

    @Override
    public Object getDefaultValue() {
        byte[] bArr = new byte[0];
        return new ByteArrayHolder(bArr);
    }

    static {
        DefaultCtorHolderOwner.companion.getClass();
        UByteSerializer serializer = UByteSerializer.INSTANCE;
        INSTANCE = new ByteArrayCodec(serializer);
    }

    @Override
    public final void write(ValueReader b, int i, Object obj) {
        ByteArrayBuffer builder = (ByteArrayBuffer) obj;
        builder.getClass();
        byte value = b.readNode(descriptor, i).readByte();
        DefaultCtorHolder companion = DefaultCtorHolderOwner.companion;
        // storage and limit are read only after this call on the builder.
        PositionHolder.increment(builder);
        byte[] storage = builder.storage;
        int index = builder.limit;
        // Appends at limit and then advances it: with limit 3 the byte lands at index 3 and limit
        // becomes 4.
        storage[index] = value;
        builder.limit = index + 1;
    }
}
