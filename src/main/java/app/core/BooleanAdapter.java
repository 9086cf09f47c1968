/*
 * Serializes Boolean values for kotlinx.serialization by handing them straight to the encoder's
 * and decoder's boolean primitives, through one shared stateless instance and one shared
 * descriptor.
 */
package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

public final class BooleanAdapter implements KSerializer {
    public static final BooleanAdapter INSTANCE = new BooleanAdapter();
    /**
     * Reports the primitive BOOLEAN kind under the serial name kotlin.Boolean; getDescriptor
     * returns this same object on every call.
     */
    public static final PrimitiveSerialDescriptor BOOLEAN_DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeBoolean();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return BOOLEAN_DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Casts and then unboxes, so a non-Boolean argument throws ClassCastException and a null
        // one throws NullPointerException.
        encoder.encodeBoolean((Boolean) obj);
    }
}
