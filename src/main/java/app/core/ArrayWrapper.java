/*
 * Walks a single backing source element by element behind the Iterator interface, with kind fixed
 * at construction choosing how hasNext, next and remove treat the untyped source field. The
 * descriptor constructor starts index at the element count and counts it down, while the other
 * kinds count up from zero. Every call to next both reads at the current position and moves index,
 * so hasNext and next share that one counter. remove throws for every kind.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only iterator over one source. kind selects the source type: 0 AbstractList, 1 Object[], 2
 * EnumClassDescriptor, 3 byte[], 4 int[], 5 long[], and any other value short[]. The primitive
 * kinds box each element in its unsigned wrapper.
 */
public class ArrayWrapper implements Iterator, KMappedMarker {

    /**
     * Fixed per instance; hasNext and next cast source to the type this value selects, so a kind
     * that does not match the source's runtime type fails with ClassCastException on first use.
     */
    public final int kind;
    public final Object source;
    /**
     * Starts at 0 for every kind but 2, where it starts at the descriptor's size and counts the
     * elements still to be returned.
     */
    public int index;

    @Override
    public final boolean hasNext() {
        int kind = this.kind;
        final Object source = this.source;
        {
            switch(kind) {
                case 0 -> {
                    return index < (((kotlin.collections.AbstractList) source).getSize());
                }
                case 1 -> {
                    return index < (((java.lang.Object[]) source).length);
                }
                case 2 -> {
                    // For the descriptor kind index counts down, so elements remain while it is
                    // positive.
                    return index > (0);
                }
                case 3 -> {
                    return index < (((byte[]) source).length);
                }
                case 4 -> {
                    return index < (((int[]) source).length);
                }
                case 5 -> {
                    return index < (((long[]) source).length);
                }
                default -> {
                    return index < (((short[]) source).length);
                }
            }
        }
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        final Object source = this.source;
        {
            switch(kind) {
                case 0 -> {
                    Object element;
                    // Bounds are checked through hasNext; past the end
                    // ThrowingFactory.throwNoSuchElement is called, and null is returned only if
                    // that call returns.
                    if (hasNext()) {
                        element = ((kotlin.collections.AbstractList) source).get(index++);
                    } else {
                        ThrowingFactory.throwNoSuchElement();
                        element = null;
                    }
                    return element;
                }
                case 1 -> {
                    try {
                        return ((java.lang.Object[]) source)[index++];
                    } catch (ArrayIndexOutOfBoundsException exception) {
                        // index was advanced inside the failed array access, so it is stepped back
                        // here, leaving it at the length and later calls still exhausted.
                        --index;
                        throw new NoSuchElementException(exception.getMessage());
                    }
                }
                case 2 -> {
                    final EnumClassDescriptor descriptor = (EnumClassDescriptor) source;
                    // Maps the countdown back to ascending order: with size 3, index 3, 2, 1 gives
                    // positions 0, 1, 2, and index then reaches 0 so hasNext turns false.
                    int position = descriptor.size - index--;
                    return descriptor.elements[position];
                }
                case 3 -> {
                    int position = index;
                    final byte[] bytes = (byte[]) source;
                    // Unlike the Object[] case, the bound is checked before index moves, so a
                    // failed call leaves index unchanged; the exception message is the rejected
                    // position.
                    if (position >= bytes.length) {
                        throw new NoSuchElementException(String.valueOf(position));
                    }
                    index = position + 1;
                    byte value = bytes[position];
                    // Each byte is boxed in a new UByte; kinds 4, 5 and the default repeat this
                    // pattern with UInt, ULong and UShort.
                    return new UByte(value);
                }
                case 4 -> {
                    int position = index;
                    final int[] ints = (int[]) source;
                    if (position >= ints.length) {
                        throw new NoSuchElementException(String.valueOf(position));
                    }
                    index = position + 1;
                    int value = ints[position];
                    return new UInt(value);
                }
                case 5 -> {
                    int position = index;
                    final long[] longs = (long[]) source;
                    if (position >= longs.length) {
                        throw new NoSuchElementException(String.valueOf(position));
                    }
                    index = position + 1;
                    long value = longs[position];
                    return new ULong(value);
                }
                default -> {
                    int position = index;
                    final short[] shorts = (short[]) source;
                    if (position >= shorts.length) {
                        throw new NoSuchElementException(String.valueOf(position));
                    }
                    index = position + 1;
                    short value = shorts[position];
                    return new UShort(value);
                }
            }
        }
    }

    @Override
    public final void remove() {
        // All branches throw the same exception, so no kind supports removal.
        switch(this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 5:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 6:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

    }
    /**
     * Setting index to descriptor.size makes next read elements from position 0 upward.
     */
    public ArrayWrapper(EnumClassDescriptor descriptor) {
        kind = 2;
        this.source = descriptor;
        index = descriptor.size;
    }

    public ArrayWrapper(Object[] array) {
        kind = 1;
        // getClass makes a null array fail here with NullPointerException rather than on the first
        // hasNext.
        array.getClass();
        this.source = array;
    }

    /**
     * Leaves index at 0; nothing here checks that source has the type kind selects in the class
     * comment.
     */
    public ArrayWrapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
