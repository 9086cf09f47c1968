/*
 * Encodes and decodes short arrays one element at a time on top of AbstractArrayCodec. Writing
 * walks the first n values and emits each one as a short node under the codec's descriptor.
 * Reading appends one decoded short at a time to a ShortArrayList builder, which toBuilder creates
 * from an existing value.
 */
package app.core;

public final class ShortArrayCodec extends AbstractArrayCodec {
    public static final ShortArrayCodec INSTANCE;

    @Override
    public final int sizeOf(final Object o) {
        return ((ShortArrayValue) o).values.length;
    }

    @Override
    public final void writeTo(final EncodingWriter writer, final Object value, final int n) {
        final short[] values = ((ShortArrayValue) value).values;
        writer.getClass();
        int i = 0;
        // n must not exceed the array length, or values[i] throws ArrayIndexOutOfBoundsException.
        while (i < n) {
            final ArrayDescriptor arrayDescriptor = this.descriptor;
            final StreamEncoder node = ((StreamEncoder) writer).writeNode(arrayDescriptor, i);
            final short s = values[i];
            final CodecCompanion companion = CodecHolders.DEFAULT_HOLDER;
            node.writeShort(s);
            ++i;
        }
    }

    @Override
    public final Object emptyValue() {
        // The empty value wraps a zero-length array.
        final short[] array = new short[0];
        final ShortArrayValue shortArrayValue = new ShortArrayValue(array);
        return shortArrayValue;
    }

    @Override
    public final Object toBuilder(final Object o) {
        final short[] values = ((ShortArrayValue) o).values;
        final ShortArrayList shortArrayList = new ShortArrayList();
        // The builder takes over the value's array without copying, and its size is the full array
        // length, so reads append after the existing values.
        shortArrayList.data = values;
        shortArrayList.size = values.length;
        shortArrayList.ensureCapacity(10);
        return shortArrayList;
    }

    @Override
    public final void readElement(final ValueReader reader, final int n, final Object o) {
        final ShortArrayList shortArrayList = (ShortArrayList) o;
        shortArrayList.getClass();
        final short short1 = reader.readNode(this.descriptor, n).readShort();
        final CodecCompanion companion = CodecHolders.DEFAULT_HOLDER;
        DefaultConstructorHolder.increment(shortArrayList);
        // Each element is stored at the current size, which then moves up by one.
        shortArrayList.data[shortArrayList.size++] = short1;
    }

    public ShortArrayCodec(final Serializer2 serializer) {
        super(serializer);
    }

    static {
        CodecHolders.DEFAULT_HOLDER.getClass();
        INSTANCE = new ShortArrayCodec(ShortValueSerializer.instance);
    }
}
