package app.core;

import com.valdanex.cashreader.code.remote.CodeState;
import com.valdanex.cashreader.code.remote.CodeStatusResponse;

/**
 * Reads and writes CodeStatusResponse as two elements: index 0 is a CodeState and index 1 is a
 * nullable string.
 */
public final class CodeStatusResponseSerializer implements Serializer {

    public static final CodeStatusResponseSerializer INSTANCE = new CodeStatusResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        SerialDescriptorBuilder2 pluginGeneratedSerialDescriptor = new SerialDescriptorBuilder2(StringDecoder.decode(-7057554451704L, TypeUtils.encodedStrings), INSTANCE, 2);
        // The true flag marks the element as optional, so either element may be absent from the
        // input.
        pluginGeneratedSerialDescriptor.addElement(StringDecoder.decode(-7315252489464L, TypeUtils.encodedStrings), true);
        pluginGeneratedSerialDescriptor.addElement(StringDecoder.decode(-7371087064312L, TypeUtils.encodedStrings), true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public Serializer2[] childSerializers() {
        // The order of these serializers must match the descriptor's element indices 0 and 1.
        return new Serializer2[]{(Serializer2) CodeStatusResponse.$childSerializers[0].getValue(), ActivityOptionsBase.nullable(PrimitiveSerializers.STRING)};
    }

    @Override
    public Object deserialize(PrimitiveReader decoder) {
        StringDecoder.decode(-7023194713336L, TypeUtils.encodedStrings);
        SerialDescriptor descriptor2 = descriptor;
        ValueReader beginStructure = decoder.readStructure(descriptor2);
        LazySerializer[] lazySerializers = CodeStatusResponse.$childSerializers;
        CodeState codeState = null;
        String str = null;
        boolean reading = true;
        // Bit 0 is set when the state is read and bit 1 when the string is read. For example,
        // reading only the state gives a mask of 1, and the constructor receives this mask.
        int seenMask = 0;
        while (reading) {
            // An index of -1 ends the loop, and any index other than 0 or 1 throws
            // UnknownFieldException.
            int decodeElementIndex = beginStructure.readCount(descriptor2);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                // The previous value is passed in, so a repeated element replaces or merges with
                // what was read before.
                codeState = (CodeState) beginStructure.readObject(descriptor2, 0, (Serializer2) lazySerializers[0].getValue(), codeState);
                seenMask |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                str = (String) beginStructure.readStaticObject(descriptor2, 1, PrimitiveSerializers.STRING, str);
                seenMask |= 2;
            }
        }
        beginStructure.skipValue(descriptor2);
        return new CodeStatusResponse(seenMask, codeState, str, null);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CodeStatusResponse response = (CodeStatusResponse) value;
        String[] strArr = TypeUtils.encodedStrings;
        StringDecoder.decode(-6963065171192L, strArr);
        StringDecoder.decode(-6997424909560L, strArr);
        SerialDescriptor descriptor2 = descriptor;
        EncodingWriter beginStructure = encoder.beginStructure(descriptor2);
        CodeStatusResponse.write$Self$app(response, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
