/*
 * Serializer for a type that has no values. It exposes the shared NothingSerialDescriptor so the
 * type can appear in a schema. Both serialize and deserialize always throw
 * InvalidArgumentException2, because no instance exists to write or to produce from input.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.NothingSerialDescriptor;

public final class NothingTypeSerializer implements KSerializer {
    public static final NothingTypeSerializer INSTANCE = new NothingTypeSerializer();
    public static final NothingSerialDescriptor descriptor = NothingSerialDescriptor.INSTANCE;

    @Override // app.core.Serializer2
    public Object deserialize(Decoder decoder) {
        throw new InvalidArgumentException2("'kotlin.Nothing' does not have instances");
    }

    @Override // app.core.Serializer2
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // app.core.Serializer2
    public void serialize(Encoder encoder, Object value) {
        throw new InvalidArgumentException2("'kotlin.Nothing' cannot be serialized");
    }
}
