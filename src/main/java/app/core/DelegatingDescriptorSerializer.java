package app.core;

/**
 * Only exposes the wrapped serializer; its own serialization operations are unsupported.
 */
public final class DelegatingDescriptorSerializer implements Serializer {
    public final TypeSerializer descriptor;

    public DelegatingDescriptorSerializer(TypeSerializer descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final TypeSerializer[] getDescriptors() {
        // Returns a fresh one-element array on each call.
        return new TypeSerializer[]{descriptor};
    }

    /**
     * All three serializer operations always throw IllegalStateException, so only getDescriptors
     * is usable.
     */
    @Override
    public final Object deserialize(PrimitiveReader decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final TypeDescriptor getSerialDescriptor() {
        throw new IllegalStateException("unsupported");
    }
}
