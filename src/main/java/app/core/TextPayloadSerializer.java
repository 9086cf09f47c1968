/*
 * Reads and writes VerifyBundleIdRequest as a structure with a single string element at index 0
 * that holds bundleId. The static descriptor is built once and shared by getDescriptor,
 * deserialize and serialize. Every structure read or written is opened with beginStructure and
 * closed with endStructure on that descriptor. childSerializers supplies the built-in String
 * serializer for that element.
 */
package app.core;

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
import kotlin.jvm.internal.StringCompanionObject;

/** The serializer of {@link VerifyBundleIdRequest}: its name and its one element's name are hidden. */
public final class TextPayloadSerializer implements GeneratedSerializer<VerifyBundleIdRequest> {
    public static final TextPayloadSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TextPayloadSerializer textPayloadSerializer = new TextPayloadSerializer();
        INSTANCE = textPayloadSerializer;
        String[] table = StringTable.entries;
        // The last argument declares one element, matching the single addElement call and the only
        // index accepted in deserialize.
        PluginGeneratedSerialDescriptor serialDescriptorBuilder2 = new PluginGeneratedSerialDescriptor(StringDecoder.decode(-38573956778928L, table), textPayloadSerializer, 1);
        // Passing false marks the element as not optional.
        serialDescriptorBuilder2.addElement(StringDecoder.decode(-38870309522352L, table), false);
        descriptor = serialDescriptorBuilder2;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public final VerifyBundleIdRequest deserialize(Decoder primitiveReader) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder readStructure = primitiveReader.beginStructure(serialDescriptor);
        String str = null;
        boolean z = true;
        int i = 0;
        while (z) {
            // Indices arrive until -1, the library's end-of-structure signal. Index 0 stores the
            // string and sets bit 0 of i, and any other index throws UnknownFieldException.
            int readCount = readStructure.decodeElementIndex(serialDescriptor);
            if (readCount != -1) {
                if (readCount != 0) {
                    throw new UnknownFieldException(readCount);
                }
                str = readStructure.decodeStringElement(serialDescriptor, 0);
                i = 1;
            } else {
                z = false;
            }
        }
        readStructure.endStructure(serialDescriptor);
        // i is the seen-elements mask: 1 when bundleId was read, or 0 with str still null when the
        // input had no element.
        return new VerifyBundleIdRequest(i, str);
    }

    @Override
    public final void serialize(Encoder encoder, VerifyBundleIdRequest verifyBundleIdRequest) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        // bundleId is written on every call, with no check for a default value.
        structure.encodeStringElement(serialDescriptor, 0, verifyBundleIdRequest.bundleId);
        structure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
