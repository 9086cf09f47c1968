/*
 * Serializes a single char for kotlinx.serialization: the shared descriptor declares the primitive
 * kind CHAR, decoding reads one char from the Decoder, and encoding casts the value to Character
 * before writing it.
 */
package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CharSerializer implements KSerializer {
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR.INSTANCE);
    public static final CharSerializer INSTANCE = new CharSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeChar();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value that is not a Character fails here with ClassCastException.
        encoder.encodeChar((Character) obj);
    }
}
