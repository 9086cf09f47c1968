/*
 * Adapts a single KSerializer to kotlinx.serialization's GeneratedSerializer interface.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Only exposes the wrapped serializer; its own serialization operations are unsupported.
 */
public final class DelegatingDescriptorSerializer implements GeneratedSerializer {
    /**
     * This field holds the wrapped serializer, not a SerialDescriptor, and it is the one element
     * that childSerializers returns.
     */
    public final KSerializer descriptor;

    public DelegatingDescriptorSerializer(KSerializer descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // A fresh one-element array is built on each call, so a caller that changes it does not
        // affect this wrapper.
        return new KSerializer[]{descriptor};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }
}
