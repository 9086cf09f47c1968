/*
 * Serializes kotlin.time.Instant as a string. Encoding writes instant.toString(), and decoding
 * reads a string and passes it to Instant.parse. The descriptor declares a STRING primitive, so
 * formats store the value as plain text that can be read back.
 */
package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.time.Instant;

public final class InstantSerializer implements KSerializerBase {
    public static final InstantSerializer INSTANCE = new InstantSerializer();
    public static final PrimitiveSerialDescriptor DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.time.Instant", PrimitiveKind.STRING.INSTANCE);

    @Override // app.core.KSerializerBase
    public final Object deserialize(Decoder decoder) {
        Instant.Companion companion = Instant.Companion;
        // Text that Instant.parse cannot read makes the parse call throw, so deserialization fails
        // instead of producing a value.
        return companion.parse(decoder.decodeString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override // app.core.KSerializerBase
    public final void serialize(Encoder encoder, Object obj) {
        Instant instant = (Instant) obj;
        // getClass works as a null check: a null value throws NullPointerException before anything
        // is encoded.
        instant.getClass();
        encoder.encodeString(instant.toString());
    }
}
