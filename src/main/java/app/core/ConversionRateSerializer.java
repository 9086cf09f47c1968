/*
 * Reads and writes ConversionRate values as a three-element structure: a string code at index 0,
 * the rate at 1 and the inverse rate at 2, all required in one shared descriptor. serialize emits
 * the three in index order between beginStructure and endStructure. deserialize loops over
 * whatever indices the decoder reports, so elements may arrive in any order, until it gets -1,
 * then closes the structure and builds the object.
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
import kotlinx.serialization.internal.StringSerializer;

public final class ConversionRateSerializer implements GeneratedSerializer {
    /**
     * Created first in the static block so the descriptor can be built with it as its owning
     * serializer.
     */
    public static final ConversionRateSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ConversionRateSerializer conversionRateSerializer = new ConversionRateSerializer();
        INSTANCE = conversionRateSerializer;
        PluginGeneratedSerialDescriptor serialDescriptorBuilder2 = new PluginGeneratedSerialDescriptor("com.example.sdk.conversion.ConversionRate", conversionRateSerializer, 3);
        // Addition order fixes indices 0, 1 and 2 used by both directions; false marks each
        // element as not optional.
        serialDescriptorBuilder2.addElement("alphaCode", false);
        serialDescriptorBuilder2.addElement("rate", false);
        serialDescriptorBuilder2.addElement("inverseRate", false);
        descriptor = serialDescriptorBuilder2;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Indexed like the descriptor; both float elements share FloatAdapter.
        return new KSerializer[]{StringSerializer.INSTANCE, FloatAdapter.INSTANCE, FloatAdapter.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder primitiveReader) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = primitiveReader.beginStructure(serialDescriptor);
        String code = null;
        float rate = 0.0f;
        boolean reading = true;
        // bit mask of the elements that were present in the input
        int seenMask = 0;
        float inverseRate = 0.0f;
        while (reading) {
            // -1 means the decoder has no further elements; a repeated index simply overwrites the
            // earlier value.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    code = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (decodeElementIndex == 1) {
                    rate = beginStructure.decodeFloatElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else if (decodeElementIndex == 2) {
                    inverseRate = beginStructure.decodeFloatElement(serialDescriptor, 2);
                    seenMask |= 4;
                } else {
                    // An index outside 0 to 2 aborts decoding instead of being skipped.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                reading = false;
            }
        }
        // Runs only after the loop, so the decoder sees every element consumed before the
        // structure ends.
        beginStructure.endStructure(serialDescriptor);
        // Absent fields keep null or 0.0f. The mask (code and rate alone give 1|2 = 3) would tell
        // those apart, but the plugin's constructor that takes it is synthetic: Java reaches only
        // the public one.
        return new ConversionRate(code, rate, inverseRate);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConversionRate conversionRate = (ConversionRate) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The currency code fills the element named alphaCode.
        String code = conversionRate.getCurrencyCode();
        CompositeEncoder structureEncoder = beginStructure;
        structureEncoder.encodeStringElement(serialDescriptor, 0, code);
        float rate = conversionRate.getRate();
        // Each float is written as an element marker followed by the value.
        structureEncoder.encodeFloatElement(serialDescriptor, 1, rate);
        float inverseRate = conversionRate.getInverseRate();
        structureEncoder.encodeFloatElement(serialDescriptor, 2, inverseRate);
        // Paired with beginStructure above; indices 0, 1 and 2 are each written exactly once.
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
