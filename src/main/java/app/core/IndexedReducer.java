/*
 * Base KSerializer that decodes a structure by filling a mutable state object element by element.
 * deserialize hands off to iterateInto, which creates the state, reads its current size, then
 * passes each decoded element index, offset by that size, to accumulate until the decoder reports
 * -1, and finally hands the state to finish. Subclasses supply the state, its size and the
 * per-element and final steps.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;

import java.util.Iterator;

public abstract class IndexedReducer implements KSerializer {
    public abstract void accumulate(CompositeDecoder valueReader, int i, Object obj);

    public abstract int findIndex(Object obj);

    public abstract Object finish(Object obj);

    public abstract Object createState();

    public abstract int stateSize(Object obj);

    public abstract Iterator iteratorOf(Object obj);

    public abstract Object transformState(Object obj);

    @Override
    public Object deserialize(Decoder primitiveReader) {
        return iterateInto(primitiveReader);
    }

    public final Object iterateInto(Decoder primitiveReader) {
        Object builderFactory = createState();
        // The offset lets decoded indexes continue after entries the new state already holds; e.g.
        // size 2 and decoded index 0 gives accumulate index 2.
        int size = stateSize(builderFactory);
        CompositeDecoder readStructure = primitiveReader.beginStructure(getDescriptor());
        while (true) {
            int readCount = readStructure.decodeElementIndex(getDescriptor());
            // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain.
            if (readCount != -1) {
                accumulate(readStructure, size + readCount, builderFactory);
            } else {
                // endStructure runs on the same descriptor before finish builds the result.
                readStructure.endStructure(getDescriptor());
                return finish(builderFactory);
            }
        }
    }
}
