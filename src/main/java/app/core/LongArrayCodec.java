/*
 * Serializes ReadOnlyULongCollection values as arrays of longs through UnsignedLongSerializer.
 * Encoding writes the first size entries of the backing long[] in order. Decoding builds into a
 * GrowableLongArray, which toBuilder seeds from an existing collection, and writeElement appends
 * each decoded long after growing the buffer by one slot.
 */
package app.core;

public final class LongArrayCodec extends ArrayCodecBase {

    public static final LongArrayCodec instance = new LongArrayCodec(UnsignedLongSerializer.INSTANCE);

    public LongArrayCodec(Serializer2 serializer) {
        super(serializer);
    }

    @Override
    public final void writeElement(ElementDecoder decoder, int i, Object obj) {
        GrowableLongArray growableLongArray = (GrowableLongArray) obj;
        long readLong = decoder.readNode(this.descriptor, i).readLong();
        PositionHolder.increment(growableLongArray);
        // increment first ensures capacity for position + 1, so the post-increment store lands
        // inside the buffer.
        growableLongArray.buffer[growableLongArray.position++] = readLong;
    }

    @Override
    public final int sizeOf(Object obj) {
        // The element count is the backing array's length.
        return ((ReadOnlyULongCollection) obj).values.length;
    }

    @Override
    public final void writeElements(ElementEncoder encoder, Object obj, int size) {
        long[] values = ((ReadOnlyULongCollection) obj).values;
        for (int index = 0; index < size; index++) {
            ValueEncoder value = ((ValueEncoder) encoder).encodeElement(this.descriptor, index);
            long j = values[index];
            value.encodeLong(j);
        }
    }

    @Override
    public final Object createEmpty() {
        long[] empty = new long[0];
        return new ReadOnlyULongCollection(empty);
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] values = ((ReadOnlyULongCollection) obj).values;
        GrowableLongArray growableLongArray = new GrowableLongArray();
        // The builder receives the collection's own array rather than a copy, with position at its
        // end; ensureCapacity(10) is then requested before any element is appended.
        growableLongArray.buffer = values;
        growableLongArray.position = values.length;
        growableLongArray.ensureCapacity(10);
        return growableLongArray;
    }
}
