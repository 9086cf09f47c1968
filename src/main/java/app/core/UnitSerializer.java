/*
 * Serializes kotlin.Unit by delegating to an ObjectSerializer named "kotlin.Unit". deserialize
 * runs the delegate against the input but always returns Unit.INSTANCE.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

import kotlin.Unit;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Singleton serializer for [kotlin.Unit].
 */
public final class UnitSerializer implements KSerializer {

    public final ObjectSerializer state = new ObjectSerializer("kotlin.Unit", Unit.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        this.state.deserialize(decoder);
        return Unit.INSTANCE;
    }

    /**
     * Serializes 'value' into 'encoder'.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast rejects non-Unit values with ClassCastException, and the getClass call that
        // follows rejects null.
        final Unit value2 = (Unit) value;
        (value2).getClass();
        this.state.serialize(encoder, value2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.state.getDescriptor();
    }

    /**
     * The shared instance; the public constructor still allows others.
     */
    public static final UnitSerializer instance = new UnitSerializer();
}
