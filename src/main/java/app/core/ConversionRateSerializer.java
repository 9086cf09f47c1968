package app.core;

public final class ConversionRateSerializer implements Serializer {
    public static final ConversionRateSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ConversionRateSerializer conversionRateSerializer = new ConversionRateSerializer();
        INSTANCE = conversionRateSerializer;
        // Element order fixes indices 0, 1 and 2, which deserialize and serialize both rely on.
        // Reordering breaks both.
        SerialDescriptorBuilder2 serialDescriptorBuilder2 = new SerialDescriptorBuilder2("com.example.sdk.conversion.ConversionRate", conversionRateSerializer, 3);
        serialDescriptorBuilder2.element("alphaCode", false);
        serialDescriptorBuilder2.element("rate", false);
        serialDescriptorBuilder2.element("inverseRate", false);
        descriptor = serialDescriptorBuilder2;
    }

    @Override
    public final Serializer2[] childSerializers() {
        // Must follow descriptor order: one string serializer for the code, then the two float
        // serializers.
        return new Serializer2[]{PrimitiveSerializers.INSTANCE, FloatAdapter.INSTANCE, FloatAdapter.INSTANCE};
    }

    @Override
    public final Object deserialize(PrimitiveReader primitiveReader) {
        SerialDescriptor serialDescriptor = descriptor;
        ValueReader beginStructure = primitiveReader.readStructure(serialDescriptor);
        String code = null;
        float rate = 0.0f;
        boolean reading = true;
        // bit mask of the elements that were present in the input
        int seenMask = 0;
        float inverseRate = 0.0f;
        while (reading) {
            // Index -1 ends the structure. Any index other than 0, 1 or 2 is rejected as unknown.
            int decodeElementIndex = beginStructure.readCount(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    code = beginStructure.readText(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (decodeElementIndex == 1) {
                    rate = beginStructure.readFloat(serialDescriptor, 1);
                    seenMask |= 2;
                } else if (decodeElementIndex == 2) {
                    inverseRate = beginStructure.readFloat(serialDescriptor, 2);
                    seenMask |= 4;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                reading = false;
            }
        }
        beginStructure.skipValue(serialDescriptor);
        // Absent fields keep null or 0.0f. The mask tells those apart from real values: code and
        // rate alone give 1|2 = 3.
        return new ConversionRate(seenMask, code, rate, inverseRate);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConversionRate conversionRate = (ConversionRate) obj;
        SerialDescriptor serialDescriptor = descriptor;
        EncodingWriter beginStructure = encoder.beginStructure(serialDescriptor);
        String code = conversionRate.currencyCode;
        // The writer from beginStructure must also be an Encoder, or this cast throws.
        Encoder structureEncoder = (Encoder) beginStructure;
        structureEncoder.encodeString(serialDescriptor, 0, code);
        float rate = conversionRate.rate;
        // Each float is written as an element marker followed by the value. Both calls are needed,
        // in this order.
        structureEncoder.encodeFloatElement(serialDescriptor, 1);
        structureEncoder.encodeFloat(rate);
        float inverseRate = conversionRate.inverseRate;
        structureEncoder.encodeFloatElement(serialDescriptor, 2);
        structureEncoder.encodeFloat(inverseRate);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
