package app.core;

import kotlin.Unit;

public final class MonthsFieldDescriptor implements Serializer2 {
    public static final MonthsFieldDescriptor INSTANCE = new MonthsFieldDescriptor();
    /**
     * The descriptor is created lazily, on the first getDescriptor call.
     */
    public static final ValueHolder3 DESCRIPTOR = LazyFactory.create(LazyMode.PUBLICATION, new FactorySwitch(6));

    @Override // app.core.Serializer2
    public final Object deserialize(PrimitiveReader primitiveReader) {
        TypeDescriptor descriptor = getDescriptor();
        ValueReader valueReader = primitiveReader.readStructure(descriptor);
        boolean found = false;
        int months = 0;
        while (true) {
            MonthsFieldDescriptor instance = INSTANCE;
            int readCount = valueReader.readCount(instance.getDescriptor());
            if (readCount == -1) {
                break;
            }
            if (readCount != 0) {
                CoreHelpers.throwUnknownField(readCount);
                throw null;
            }
            months = valueReader.readInt(instance.getDescriptor(), 0);
            found = true;
        }
        Unit unit = Unit.INSTANCE;
        valueReader.skipValue(descriptor);
        if (!found) {
            throw new MissingPropertyException("months", getDescriptor().getName());
        }
        return new MonthSpan(months);
    }

    @Override // app.core.Serializer2
    public final TypeDescriptor getDescriptor() {
        return (TypeDescriptor) DESCRIPTOR.getValue();
    }

    @Override // app.core.Serializer2
    public final void serialize(StructureEncoder encoder, Object obj) {
        MonthSpan span = (MonthSpan) obj;
        TypeDescriptor descriptor = getDescriptor();
        EncodingWriter writer = encoder.openStructure(descriptor);
        TypeDescriptor fieldDescriptor = INSTANCE.getDescriptor();
        int months = span.months;
        StructureEncoder structureEncoder = (StructureEncoder) writer;
        // Writes months as element 0, the only index deserialize accepts.
        structureEncoder.writeInt(0, months, fieldDescriptor);
        structureEncoder.closeStructure(descriptor);
    }
}
