package app.core;

/**
 * kotlin.Nothing has no values, so serializing and deserializing always throw
 * InvalidArgumentException2; only the descriptor is usable.
 */
public final class NothingTypeSerializer implements Serializer2 {
    public static final NothingTypeSerializer INSTANCE = new NothingTypeSerializer();
    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

    @Override // app.core.Serializer2
    public Object deserialize(PrimitiveReader decoder) {
        throw new InvalidArgumentException2("'kotlin.Nothing' does not have instances");
    }

    @Override // app.core.Serializer2
    public DescriptorBase getDescriptor() {
        return descriptor;
    }

    @Override // app.core.Serializer2
    public void serialize(ValueEncoder encoder, Object value) {
        throw new InvalidArgumentException2("'kotlin.Nothing' cannot be serialized");
    }
}
