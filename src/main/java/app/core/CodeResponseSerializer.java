package app.core;

import com.valdanex.cashreader.code.remote.CodeResponse;
import com.valdanex.cashreader.code.remote.RedeemState;

/**
 * Element index 0 is the RedeemState, written through CodeResponse's child serializer. Index 1 is
 * a nullable String.
 */
public final class CodeResponseSerializer implements Serializer {
    public static final CodeResponseSerializer INSTANCE = new CodeResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        String[] encodedStrings;
        // The element order here fixes the indices that deserialize expects: the state first, then
        // the string.
        SerialDescriptorBuilder2 serialClassDescImpl = new SerialDescriptorBuilder2(StringDecoder.decode(-7800583793912L, encodedStrings = TypeUtils.encodedStrings), INSTANCE, 2);
        serialClassDescImpl.element(StringDecoder.decode(-8032512027896L, encodedStrings), true);
        serialClassDescImpl.element(StringDecoder.decode(-8062576798968L, encodedStrings), true);
        descriptor = serialClassDescImpl;
    }

    @Override
    public final Serializer2[] childSerializers() {
        final Serializer2 nullable;
        nullable = ActivityOptionsBase.nullable(PrimitiveSerializers.STRING);
        // The array order must match the descriptor indices, 0 then 1.
        return new Serializer2[]{(Serializer2) CodeResponse.$childSerializers[0].getValue(), (Serializer2) nullable};
    }

    @Override
    public final Object deserialize(PrimitiveReader decoder) {
        final String encodedString = StringDecoder.decode(-7766224055544L, TypeUtils.encodedStrings);
        ValueReader beginStructure;
        final SerialDescriptor descriptor = CodeResponseSerializer.descriptor;
        beginStructure = decoder.readStructure(descriptor);
        final ValueHolder3[] childSerializers = CodeResponse.$childSerializers;
        RedeemState state = null;
        int decoding = 1;
        // Bit 0 marks the state as read and bit 1 marks the string. Both present gives 3; only the
        // string gives 2.
        int seenMask = 0;
        String s = null;
        while (decoding != 0) {
            Object readStaticObject;
            // -1 ends decoding. Any index other than 0 or 1 throws UnknownFieldException.
            final int readCount = beginStructure.readCount(descriptor);
            if (readCount != -1) {
                if (readCount != 0) {
                    if (readCount != 1) {
                        throw new UnknownFieldException(readCount);
                    }
                    // If an index repeats, the later value overwrites the earlier one.
                    readStaticObject = beginStructure.readStaticObject(descriptor, 1, PrimitiveSerializers.STRING, s);
                    s = (String) readStaticObject;
                    seenMask |= 2;
                } else {
                    readStaticObject = beginStructure.readObject(descriptor, 0, (Serializer2) childSerializers[0].getValue(), state);
                    state = (RedeemState) readStaticObject;
                    seenMask |= 1;
                }
            } else {
                decoding = 0;
            }
        }
        beginStructure.skipValue(descriptor);
        return new CodeResponse(seenMask, state, s, null);
    }

    @Override
    public final void serialize(Encoder encoder, Object codeResponse2) {
        final CodeResponse value = (CodeResponse)codeResponse2;
        String encodedString = StringDecoder.decode(-7706094513400L, TypeUtils.encodedStrings);
        final String encodedString2 = StringDecoder.decode(-7740454251768L, TypeUtils.encodedStrings);
        // A null value throws NullPointerException before any structure is begun.
        value.getClass();
        final SerialDescriptor descriptor = CodeResponseSerializer.descriptor;
        final EncodingWriter beginStructure = encoder.beginStructure(descriptor);
        // Field writing is delegated to CodeResponse. It must stay between beginStructure and
        // endStructure.
        CodeResponse.write$Self$app(value, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
