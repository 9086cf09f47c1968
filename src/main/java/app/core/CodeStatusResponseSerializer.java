/*
 * Converts CodeStatusResponse to and from any kotlinx.serialization format as a structure of two
 * optional, nullable elements. Index 0 holds the CodeState and index 1 the message string. The
 * descriptor is built once at class load and fixes those indices. childSerializers lists the
 * element serializers in the same order, and deserialize and writeSelf both address elements by
 * index, so all three must change together. Decoding and encoding each open a structure on the
 * descriptor and close it with endStructure.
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

import com.valdanex.cashreader.code.remote.CodeState;
import com.valdanex.cashreader.code.remote.CodeStatusResponse;

public final class CodeStatusResponseSerializer implements GeneratedSerializer<CodeStatusResponse> {

    public static final CodeStatusResponseSerializer INSTANCE = new CodeStatusResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is declared above this block, so it is already set when it is passed to the
        // descriptor; the final 2 is the element count.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(StringDecoder.decode(-7057554451704L, TypeUtils.encodedStrings), INSTANCE, 2);
        // The true flag marks the element optional, so input may leave it out and it then decodes
        // as null.
        pluginGeneratedSerialDescriptor.addElement(StringDecoder.decode(-7315252489464L, TypeUtils.encodedStrings), true);
        pluginGeneratedSerialDescriptor.addElement(StringDecoder.decode(-7371087064312L, TypeUtils.encodedStrings), true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Both serializers are wrapped as nullable, so a null value is written and read as null
        // rather than rejected.
        return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(CodeState.Companion.serializer()), BuiltinSerializersKt.getNullable(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE))};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public final CodeStatusResponse deserialize(Decoder decoder) {
        StringDecoder.decode(-7023194713336L, TypeUtils.encodedStrings);
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        KSerializer<?>[] lazySerializers = childSerializers();
        CodeState codeState = null;
        String str = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            // The format reports element indices in whatever order it meets them and returns -1
            // when done. An element seen twice is decoded again with the earlier value passed in
            // as the previous value.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                codeState = (CodeState) beginStructure.decodeNullableSerializableElement(descriptor2, 0, (KSerializer<CodeState>) lazySerializers[0], codeState);
                seenMask |= 1;
            } else if (decodeElementIndex != 1) {
                // Any index other than 0 or 1 is rejected rather than skipped.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                str = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, (KSerializer<String>) lazySerializers[1], str);
                seenMask |= 2;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Elements absent from the input stay null; for example, input holding only element 1
        // yields a null state and that message.
        return new CodeStatusResponse(codeState, str);
    }

    @Override
    public final void serialize(Encoder encoder, CodeStatusResponse response) {
        String[] strArr = TypeUtils.encodedStrings;
        StringDecoder.decode(-6963065171192L, strArr);
        StringDecoder.decode(-6997424909560L, strArr);
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        writeSelf(response.getState(), response.getMessage(), beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    /** The elements as the plugin writes them: one left at its default (null) is not written. */
    private void writeSelf(CodeState state, String message, CompositeEncoder out, SerialDescriptor descriptor) {
        KSerializer<?>[] serializers = childSerializers();
        // Null is the default here, so a null element is left out unless the format asks for
        // defaults to be encoded; a non-null element is always written.
        if (out.shouldEncodeElementDefault(descriptor, 0) || state != null) {
            out.encodeNullableSerializableElement(descriptor, 0, (KSerializer<CodeState>) serializers[0], state);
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
