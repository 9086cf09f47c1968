package app.core;

import java.util.Iterator;

public abstract class RepeatedFieldWriter extends IndexedReducer {
    public final Serializer2 descriptor;

    @Override
    public void readElement(ValueReader valueReader, int i, Object obj) {
        writeElement(obj, i, valueReader.readElementValue(getDescriptor(), i, this.descriptor, null));
    }

    public abstract void writeElement(Object obj, int i, Object obj2);

    public RepeatedFieldWriter(Serializer2 serializer2) {
        this.descriptor = serializer2;
    }

    @Override // app.core.Serializer2
    public void serialize(StructureEncoder encoder, Object obj) {
        // Writes exactly sizeOf(obj) elements indexed from 0. The iterator must yield at least
        // that many.
        int size = sizeOf(obj);
        TypeDescriptor typeDescriptor = getDescriptor();
        EncodingWriter writer = encoder.openStructure(typeDescriptor);
        Iterator iteratorOf = iteratorOf(obj);
        for (int i = 0; i < size; i++) {
            ((StructureEncoder) writer).writeSerializableElement(getDescriptor(), i, this.descriptor, iteratorOf.next());
        }
        writer.closeStructure(typeDescriptor);
    }
}
