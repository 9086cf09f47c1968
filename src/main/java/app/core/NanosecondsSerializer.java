package app.core;

import kotlin.Unit;

public final class NanosecondsSerializer implements KSerializerBase {
    public static final NanosecondsSerializer INSTANCE;
    public static final ValueHolder3 descriptor$delegate;

    @Override  // app.core.KSerializerBase
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.getDescriptor();
        StructureDecoder structure = decoder.beginStructure(descriptor);
        long nanos = 0L;
        int found = 0;
        while (true) {
            NanosecondsSerializer serializer = NanosecondsSerializer.INSTANCE;
            int index = structure.decodeElementIndex(serializer.getDescriptor());
            if (index == -1) {
                break;
            }
            if (index != 0) {
                FieldErrors.unknownField(index);
                throw null;
            }
            nanos = structure.decodeLongElement(serializer.getDescriptor(), 0);
            found = 1;
        }
        Unit unit = Unit.INSTANCE;
        structure.endStructure(descriptor);
        // An input with no index-0 element is rejected rather than defaulting to zero.
        if (found == 0) {
            throw new MissingFieldException("nanoseconds", this.getDescriptor().getSerialName());
        }
        return new Nanoseconds(nanos);
    }

    static {
        INSTANCE = new NanosecondsSerializer();
        // PUBLICATION mode allows several threads to build the descriptor. Only one result is
        // kept.
        descriptor$delegate = LazyHolders.lazyValue(LazyMode.PUBLICATION, new DescriptorFactory(12));
    }

    @Override  // app.core.KSerializerBase
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor)NanosecondsSerializer.descriptor$delegate.getValue();
    }

    @Override  // app.core.KSerializerBase
    public final void serialize(ObjectEncoder encoder, Object item) {
        Nanoseconds value = (Nanoseconds)item;
        SerialDescriptor descriptor = this.getDescriptor();
        EncodingWriter writer = encoder.beginStructure(descriptor);
        ((ObjectEncoder)writer).encodeLongElement(NanosecondsSerializer.INSTANCE.getDescriptor(), 0, value.nanos);
        ((ObjectEncoder)writer).endStructure(descriptor);
    }
}
