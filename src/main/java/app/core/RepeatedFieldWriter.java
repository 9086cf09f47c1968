/*
 * Base serializer for collection-like values whose elements all share one element serializer.
 * Serialization writes findIndex(obj) elements, taken from iteratorOf(obj), at indexes 0 upward.
 * Decoding hands each element read at index i to writeElement, and the subclass decides where that
 * element is stored.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.Iterator;

public abstract class RepeatedFieldWriter extends IndexedReducer {
    public final KSerializer descriptor;

    @Override
    public void accumulate(CompositeDecoder valueReader, int i, Object obj) {
        writeElement(obj, i, valueReader.decodeSerializableElement(getDescriptor(), i, this.descriptor, null));
    }

    public abstract void writeElement(Object obj, int i, Object obj2);

    public RepeatedFieldWriter(KSerializer serializer2) {
        this.descriptor = serializer2;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        int size = findIndex(obj);
        SerialDescriptor typeDescriptor = getDescriptor();
        CompositeEncoder writer = encoder.beginStructure(typeDescriptor);
        Iterator iteratorOf = iteratorOf(obj);
        // The iterator must yield at least size elements. For a size of 3, elements are written at
        // indexes 0, 1 and 2.
        for (int i = 0; i < size; i++) {
            writer.encodeSerializableElement(getDescriptor(), i, this.descriptor, iteratorOf.next());
        }
        writer.endStructure(typeDescriptor);
    }
}
