package app.core;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Builds Object arrays by collecting elements in an ArrayList and converting to a typed array at
 * the end.
 */
public final class ObjectArrayAdapter extends RepeatedFieldWriter {
    public final ClassRef typeInfo;
    public final ArrayDescriptor elementAdapter;

    public ObjectArrayAdapter(ClassRef typeInfo, Serializer2 elementAdapter) {
        super(elementAdapter);
        elementAdapter.getClass();
        this.typeInfo = typeInfo;
        // Wraps the element serializer's descriptor. requireNonNull throws if that descriptor is
        // null.
        this.elementAdapter = new ArrayDescriptor(Objects.requireNonNull(elementAdapter.getDescriptor()), 0);
    }

    @Override
    public final int sizeOf(Object collection) {
        Object[] array = (Object[]) collection;
        array.getClass();
        return array.length;
    }

    @Override
    public final Iterator iteratorOf(Object collection) {
        Object[] array = (Object[]) collection;
        array.getClass();
        return new ArrayIterator(array);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.elementAdapter;
    }

    /**
     * Elements are buffered in a list because the final length is not known until the last element
     * arrives.
     */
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
        Class type = this.typeInfo.jClass;
        type.getClass();
        // Sized to the buffer so toArray fills it in place. The result has the runtime element
        // type typeInfo.jClass rather than Object.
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
        // add(index, value) inserts and shifts later elements. An index above the current size
        // throws IndexOutOfBoundsException.
        dataBuffer.add(index, value);
    }
}
