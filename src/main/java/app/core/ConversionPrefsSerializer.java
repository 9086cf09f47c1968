package app.core;

import java.util.List;

/**
 * Serializer for ConversionSharedPrefs, whose one element, "rates", is at index 0.
 */
public final class ConversionPrefsSerializer implements Serializer {
    public static final ConversionPrefsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new ConversionPrefsSerializer();
        final SerialDescriptorBuilder2 serialDescriptorBuilder2 = new SerialDescriptorBuilder2("com.example.cashreader.sdk.conversion.ConversionSharedPrefs", INSTANCE, 1);
        serialDescriptorBuilder2.addElement("rates", false);
        descriptor = (SerialDescriptor)serialDescriptorBuilder2;
    }

    @Override
    public final Serializer2[] getChildSerializers() {
        return new Serializer2[] { (Serializer2) ConversionSharedPrefs.childSerializers[0].getValue() };
    }

    @Override
    public final Object deserialize(final PrimitiveReader primitiveReader) {
        final SerialDescriptor descriptor = ConversionPrefsSerializer.descriptor;
        final ValueReader beginStructure = primitiveReader.readStructure(descriptor);
        final ValueHolder3[] childSerializers = ConversionSharedPrefs.childSerializers;
        List list = null;
        int i = 1;
        int n = 0;
        // Reads element indices until -1. Index 0 reads rates, passing the previous list in, and
        // any other index throws UnknownFieldException.
        while (i != 0) {
            final int count = beginStructure.readCount(descriptor);
            if (count != -1) {
                if (count == 0) {
                    final Serializer2 serializer2 = (Serializer2) childSerializers[0].getValue();
                    // n is the seen-mask passed to the constructor: it is 1 if rates was read and
                    // 0 if it was absent.
                    n = 1;
                    list = (List) beginStructure.readObject(descriptor, 0, serializer2, list);
                } else {
                    throw new UnknownFieldException(count);
                }
            } else {
                i = 0;
            }
        }
        beginStructure.skipValue(descriptor);
        return new ConversionSharedPrefs(n, list);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ConversionSharedPrefs conversionSharedPrefs = (ConversionSharedPrefs)o;
        final SerialDescriptor descriptor = ConversionPrefsSerializer.descriptor;
        final EncodingWriter beginStructure = encoder.beginStructure(descriptor);
        final Serializer2 serializer2 = (Serializer2) ConversionSharedPrefs.childSerializers[0].getValue();
        final List rates = conversionSharedPrefs.rates;
        ((Encoder)beginStructure).encodeSerializableElement(descriptor, 0, serializer2, rates);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
