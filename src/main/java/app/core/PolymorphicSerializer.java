package app.core;

public final class PolymorphicSerializer extends CodecBase {
    public final EmptyList descriptorCache;
    public final ClassReference baseClass;
    public final ValueHolder3 descriptor;

    public PolymorphicSerializer(ClassReference baseClass) {
        this.baseClass = baseClass;
        this.descriptorCache = EmptyList.INSTANCE;
        // The descriptor is built lazily on the first getDescriptor call. PUBLICATION mode lets
        // concurrent first calls each build one, but all see one stored value.
        this.descriptor = LazyValues.create(LazyMode.PUBLICATION, new QuirkTask(25, this));
    }

    @Override // app.core.CodecBase
    public final ClassReference getBaseClass() {
        return this.baseClass;
    }

    @Override // app.core.CodecBase
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
    }
}
