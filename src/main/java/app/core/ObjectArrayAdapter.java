/*
 * Serializes and deserializes object arrays with kotlinx.serialization. Encoding reads the array's
 * length and iterates its elements. Decoding collects elements into an ArrayList, and finish
 * copies them into an array whose component type comes from the class reference. The descriptor
 * wraps the element serializer's descriptor as an array descriptor.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.ClassReference;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayClassDesc;

public final class ObjectArrayAdapter extends RepeatedFieldWriter {
    public final ClassReference typeInfo;
    public final ArrayClassDesc elementAdapter;

    public ObjectArrayAdapter(ClassReference typeInfo, KSerializer elementAdapter) {
        super(elementAdapter);
        elementAdapter.getClass();
        this.typeInfo = typeInfo;
        this.elementAdapter = new ArrayClassDesc(Objects.requireNonNull(elementAdapter.getDescriptor()));
    }

    @Override
    public final int findIndex(Object collection) {
        // Returns the array length as the collection size.
        Object[] array = (Object[]) collection;
        array.getClass();
        return array.length;
    }

    @Override
    public final Iterator iteratorOf(Object collection) {
        Object[] array = (Object[]) collection;
        array.getClass();
        return ArrayIteratorKt.iterator(array);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.elementAdapter;
    }

    @Override
    public final Object createState() {
        return new ArrayList();
    }

    @Override
    public final int stateSize(Object state) {
        ArrayList dataBuffer = (ArrayList) state;
        dataBuffer.getClass();
        return dataBuffer.size();
    }

    @Override
    public final Object transformState(Object state) {
        throw null;
    }

    @Override
    public final Object finish(Object state) {
        ArrayList dataBuffer = (ArrayList) state;
        dataBuffer.getClass();
        Class type = this.typeInfo.getJClass();
        type.getClass();
        // The array is allocated with the runtime component type, so it is, say, a String[] rather
        // than an Object[]. With 3 buffered strings, toArray fills a String[3] exactly and returns
        // that same array.
        Object[] typedArray = (Object[]) Array.newInstance(type, dataBuffer.size());
        typedArray.getClass();
        Object[] array = dataBuffer.toArray(typedArray);
        array.getClass();
        return array;
    }

    @Override
    public final void writeElement(Object state, int index, Object value) {
        ArrayList dataBuffer = (ArrayList) state;
        dataBuffer.getClass();
        // Inserting at index shifts later elements, so the index must lie within 0..size. Elements
        // therefore have to arrive in order.
        dataBuffer.add(index, value);
    }
}
