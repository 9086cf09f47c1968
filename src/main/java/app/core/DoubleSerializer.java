/*
 * Converts Double values to and from kotlinx.serialization encoders and decoders through a shared
 * singleton. Its descriptor marks the value as a primitive DOUBLE named kotlin.Double.
 */
package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

public final class DoubleSerializer implements KSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Double", PrimitiveKind.DOUBLE.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded primitive double is boxed into a Double to fit the Object return type.
        return decoder.decodeDouble();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast to Number accepts any numeric box and widens it to double; a non-Number value
        // throws ClassCastException.
        encoder.encodeDouble(((Number) value).doubleValue());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
