package app.core;

import java.util.Iterator;

public abstract class IndexedReducer implements Serializer2 {
    public abstract void accumulate(ValueReader valueReader, int i, Object obj);

    public abstract int findIndex(Object obj);

    public abstract Object finish(Object obj);

    public abstract Object createState();

    public abstract int stateSize(Object obj);

    public abstract Iterator iteratorOf(Object obj);

    public abstract Object transformState(Object obj);

    @Override
    public Object deserialize(PrimitiveReader primitiveReader) {
        return iterateInto(primitiveReader);
    }

    public final Object iterateInto(PrimitiveReader primitiveReader) {
        Object builderFactory = createState();
        int size = stateSize(builderFactory);
        ValueReader readStructure = primitiveReader.readStructure(getDescriptor());
        while (true) {
            // A count of -1 ends the loop; other counts are offset by the state's starting size,
            // so starting size 2 and count 0 give index 2.
            int readCount = readStructure.readCount(getDescriptor());
            if (readCount != -1) {
                accumulate(readStructure, size + readCount, builderFactory);
            } else {
                // skipValue runs on the same descriptor before finish builds the result.
                readStructure.skipValue(getDescriptor());
                return finish(builderFactory);
            }
        }
    }
}
