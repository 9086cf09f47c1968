/*
 * Serializer for UnsignedLongValue as an inline "kotlin.ULong" built on the long serializer.
 * Values are written and read as the underlying long, and encodeInline and decodeInline use the
 * same descriptor.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

public final class ULongSerializer implements KSerializerBase {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder primitiveReader) {
        Decoder decodeInline = primitiveReader.decodeInline(descriptor);
        long value;
        value = decodeInline.decodeLong();
        return new UnsignedLongValue(value);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The long's bits go out unchanged, so a value above Long.MAX_VALUE is stored as a
        // negative long and read back as the same bits.
        long value = ((UnsignedLongValue) obj).getData();
        encoder.encodeInline(descriptor).encodeLong(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        EmptyHolder2.INSTANCE.getClass();
        descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.ULong", LongSerializer.INSTANCE);
    }
}
