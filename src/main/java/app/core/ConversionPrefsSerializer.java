/*
 * Serializes ConversionSharedPrefs as a structure with a single element, rates, using the rates
 * serializer taken from the class's own companion serializer. serialize always writes rates at
 * index 0. deserialize reads elements until the decoder reports the end, then builds the object
 * from what it found. The descriptor is built once in the static initializer and is shared by both
 * directions and by getDescriptor.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

public final class ConversionPrefsSerializer implements GeneratedSerializer {
    public static final ConversionPrefsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new ConversionPrefsSerializer();
        // Declares exactly one element, so the count 1 must match the single addElement call
        // below; the false flag marks rates as not optional.
        final PluginGeneratedSerialDescriptor serialDescriptorBuilder2 = new PluginGeneratedSerialDescriptor("com.example.cashreader.sdk.conversion.ConversionSharedPrefs", INSTANCE, 1);
        serialDescriptorBuilder2.addElement("rates", false);
        descriptor = (SerialDescriptor)serialDescriptorBuilder2;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Delegates to the companion serializer so both directions use the same rates serializer;
        // index 0 is the only child.
        return new KSerializer[] { ((GeneratedSerializer) ConversionSharedPrefs.Companion.serializer()).childSerializers()[0] };
    }

    @Override
    public final Object deserialize(final Decoder primitiveReader) {
        final SerialDescriptor descriptor = ConversionPrefsSerializer.descriptor;
        final CompositeDecoder beginStructure = primitiveReader.beginStructure(descriptor);
        final KSerializer[] childSerializers = ((GeneratedSerializer) ConversionSharedPrefs.Companion.serializer()).childSerializers();
        List list = null;
        int i = 1;
        int n = 0;
        // Loops until decodeElementIndex returns -1, the kotlinx end-of-structure marker. Index 0
        // is rates, and any other index raises UnknownFieldException.
        while (i != 0) {
            final int count = beginStructure.decodeElementIndex(descriptor);
            if (count != -1) {
                if (count == 0) {
                    final KSerializer serializer2 = childSerializers[0];
                    // n is the seen-mask: it is 1 if rates was read and 0 if it was absent (the
                    // plugin's constructor that takes it is synthetic; Java reaches the public one).
                    n = 1;
                    // The list read so far is passed as the previous value, in case rates occurs
                    // more than once in the input.
                    list = (List) beginStructure.decodeSerializableElement(descriptor, 0, serializer2, list);
                } else {
                    throw new UnknownFieldException(count);
                }
            } else {
                i = 0;
            }
        }
        beginStructure.endStructure(descriptor);
        // If rates never appeared, list is still null here and is handed to the constructor
        // unchanged.
        return new ConversionSharedPrefs(list);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ConversionSharedPrefs conversionSharedPrefs = (ConversionSharedPrefs)o;
        final SerialDescriptor descriptor = ConversionPrefsSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final KSerializer serializer2 = ((GeneratedSerializer) ConversionSharedPrefs.Companion.serializer()).childSerializers()[0];
        final List rates = conversionSharedPrefs.getRates();
        beginStructure.encodeSerializableElement(descriptor, 0, serializer2, rates);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
