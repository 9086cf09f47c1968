/*
 * kotlinx.serialization serializer for Float values, with one shared INSTANCE and a primitive
 * descriptor named kotlin.Float. Decoding reads a float. Encoding accepts any Number and writes
 * its floatValue, so a Double 2.75 is written as 2.75f.
 */
package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

public final class FloatAdapter implements KSerializer {
    public static final FloatAdapter INSTANCE = new FloatAdapter();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeFloat();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeFloat(((Number) value).floatValue());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
