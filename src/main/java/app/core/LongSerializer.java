/*
 * Serializes Long values as primitive LONG through the encoder and decoder.
 */
package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

/**
 * Serializer for [Long] type.
 */
public final class LongSerializer implements KSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();

    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // decodeLong's primitive result is boxed to Long to fit the Object return type.
        return decoder.decodeLong();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Accepts any Number: an Integer 5 is written as 5L, and a Double 2.9 is truncated to 2.
        encoder.encodeLong(((Number) obj).longValue());
    }


}
