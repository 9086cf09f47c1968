/*
 * kotlinx.serialization serializer for CodeResponse, which has two optional elements: index 0 is a
 * nullable RedeemState and index 1 is a nullable String. The static block builds the descriptor
 * once. childSerializers returns the element serializers in the same index order, and deserialize,
 * serialize and writeSelf all depend on that order. deserialize takes elements in whatever order
 * the decoder reports them until the end signal. serialize delegates per-element decisions to
 * writeSelf.
 */
package app.core;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import com.valdanex.cashreader.code.remote.CodeResponse;
import com.valdanex.cashreader.code.remote.RedeemState;

public final class CodeResponseSerializer implements GeneratedSerializer<CodeResponse> {
    public static final CodeResponseSerializer INSTANCE = new CodeResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        String[] encodedStrings;
        // The serial name and both element names come from StringDecoder; the final 2 is the
        // element count and must match the two addElement calls below.
        PluginGeneratedSerialDescriptor serialClassDescImpl = new PluginGeneratedSerialDescriptor(StringDecoder.decode(-7800583793912L, encodedStrings = TypeUtils.encodedStrings), INSTANCE, 2);
        // true marks the element optional, so input lacking it still decodes and leaves the field
        // null.
        serialClassDescImpl.addElement(StringDecoder.decode(-8032512027896L, encodedStrings), true);
        serialClassDescImpl.addElement(StringDecoder.decode(-8062576798968L, encodedStrings), true);
        descriptor = serialClassDescImpl;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Both serializers are wrapped with getNullable so each element may be null; array
        // positions must match the descriptor indexes.
        return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(RedeemState.Companion.serializer()), BuiltinSerializersKt.getNullable(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE))};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public final CodeResponse deserialize(Decoder decoder) {
        final String encodedString = StringDecoder.decode(-7766224055544L, TypeUtils.encodedStrings);
        CompositeDecoder beginStructure;
        final SerialDescriptor descriptor = CodeResponseSerializer.descriptor;
        beginStructure = decoder.beginStructure(descriptor);
        final KSerializer<?>[] childSerializers = childSerializers();
        RedeemState state = null;
        // Stays 1 until decodeElementIndex returns -1 (the end marker), which ends the loop.
        int decoding = 1;
        // Bit 1 records element 0 and bit 2 records element 1; for example, input holding only the
        // message leaves the mask at 2.
        int seenMask = 0;
        String s = null;
        while (decoding != 0) {
            Object readStaticObject;
            final int readCount = beginStructure.decodeElementIndex(descriptor);
            if (readCount != -1) {
                if (readCount != 0) {
                    if (readCount != 1) {
                        // Any index other than 0, 1 or -1 raises UnknownFieldException.
                        throw new UnknownFieldException(readCount);
                    }
                    // The current value is passed as the previous value, so an element that
                    // appears twice takes the later read.
                    readStaticObject = beginStructure.decodeNullableSerializableElement(descriptor, 1, (KSerializer<String>) childSerializers[1], s);
                    s = (String) readStaticObject;
                    seenMask |= 2;
                } else {
                    readStaticObject = beginStructure.decodeNullableSerializableElement(descriptor, 0, (KSerializer<RedeemState>) childSerializers[0], state);
                    state = (RedeemState) readStaticObject;
                    seenMask |= 1;
                }
            } else {
                decoding = 0;
            }
        }
        // endStructure must follow the loop to close the composite read.
        beginStructure.endStructure(descriptor);
        // Elements absent from the input stay null.
        return new CodeResponse(state, s);
    }

    @Override
    public final void serialize(Encoder encoder, CodeResponse value) {
        String encodedString = StringDecoder.decode(-7706094513400L, TypeUtils.encodedStrings);
        final String encodedString2 = StringDecoder.decode(-7740454251768L, TypeUtils.encodedStrings);
        // Null check: serializing a null value throws NullPointerException.
        value.getClass();
        final SerialDescriptor descriptor = CodeResponseSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        writeSelf(value.getState(), value.getMessage(), beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }

    /** The elements as the plugin writes them: one left at its default (null) is not written. */
    private void writeSelf(RedeemState state, String message, CompositeEncoder out, SerialDescriptor descriptor) {
        KSerializer<?>[] serializers = childSerializers();
        // shouldEncodeElementDefault lets encoder settings force a null default to be written;
        // otherwise only non-null values go out. For example, with defaults off, a null state and
        // the message "ok" write element 1 only.
        if (out.shouldEncodeElementDefault(descriptor, 0) || state != null) {
            out.encodeNullableSerializableElement(descriptor, 0, (KSerializer<RedeemState>) serializers[0], state);
        }
        if (out.shouldEncodeElementDefault(descriptor, 1) || message != null) {
            out.encodeNullableSerializableElement(descriptor, 1, (KSerializer<String>) serializers[1], message);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
