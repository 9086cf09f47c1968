/*
 * Adapts int arrays held in IntArrayHolder to element-wise serialization. createEmpty gives an
 * empty holder, and toBuilder starts a growable UIntArrayBuffer from a holder's array and length.
 * writeElement reads one int per index and appends it, and writeElements encodes the first i
 * values by index. The single INSTANCE uses UIntSerializer for elements.
 */
package app.core;

public final class IntArrayAdapter extends PrimitiveAdapter {
    public static final IntArrayAdapter INSTANCE;

    static {
        INSTANCE = new IntArrayAdapter(UIntSerializer.INSTANCE);
    }

    public IntArrayAdapter(Serializer2 serializer) {
        super(serializer);
    }

    @Override
    public Object createEmpty() {
        return new IntArrayHolder(new int[0]);
    }

    @Override
    public void writeElement(ValueReader valueReader, int i, Object obj) {
        UIntArrayBuffer builder = (UIntArrayBuffer) obj;
        int value = valueReader.readNode(this.descriptor, i).asInt();
        // reserve runs before the append so data has a slot at index size.
        ArrayBuilderBase.reserve(builder);
        builder.data[builder.size++] = value;
    }

    @Override
    public void writeElements(ElementEncoder elementEncoder, Object obj, int i) {
        int[] iArr = ((IntArrayHolder) obj).values;
        // Writes only the first i values, so i must not exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            ((ElementWriter) elementEncoder).encodeElement(this.descriptor, i2).encodeInt(iArr[i2]);
        }
    }

    @Override
    public int size(Object obj) {
        return ((IntArrayHolder) obj).values.length;
    }

    @Override
    public Object toBuilder(Object obj) {
        int[] iArr = ((IntArrayHolder) obj).values;
        UIntArrayBuffer intArrayBuilder = new UIntArrayBuffer();
        intArrayBuilder.data = iArr;
        intArrayBuilder.size = iArr.length;
        intArrayBuilder.ensureCapacity(10);
        return intArrayBuilder;
    }
}
