/*
 * Adapts Java collections to a kotlinx.serialization repeated-field writer, with kind choosing the
 * concrete type: kind 1 builds a LinkedHashSet and a set descriptor, kind 0 an ArrayList and a
 * list descriptor. While reading, createState makes an empty collection, writeElement fills it,
 * stateSize reports its size and finish hands that same instance back. While writing, findIndex
 * and iteratorOf give the size and the elements of any Collection. The element serializer is
 * passed to the superclass, and its descriptor is wrapped by the collection descriptor.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.LinkedHashSetClassDesc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

public final class CollectionAdapter extends RepeatedFieldWriter {
    /**
     * Fixed at construction. The constructor tests it for 1, while every other method tests only
     * zero versus nonzero.
     */
    public final int kind;
    public final SerialDescriptor elementsDescriptor;

    /**
     * Fails with NullPointerException if the element serializer reports a null descriptor, before
     * any collection descriptor is built.
     */
    public CollectionAdapter(KSerializer rp, int i) {
        super(rp);
        this.kind = i;
        if (i == 1) {
            this.elementsDescriptor = new LinkedHashSetClassDesc(Objects.requireNonNull(rp.getDescriptor()));
        } else {
            this.elementsDescriptor = new ArrayListClassDesc(Objects.requireNonNull(rp.getDescriptor()));
        }
    }

    @Override
    public final int findIndex(final Object collection) {
        // The getClass call throws NullPointerException on a null argument, so a null collection
        // fails here instead of counting as 0. The result is the element count.
        final Collection collection2 = ((Collection<?>)collection);
        collection2.getClass();
        return collection2.size();
    }

    @Override
    public final Iterator iteratorOf(final Object collection) {
        final Collection collection2 = ((Collection<?>)collection);
        collection2.getClass();
        return collection2.iterator();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        final int kind = this.kind;
        if (kind == 0) {
            return (ArrayListClassDesc)this.elementsDescriptor;
        }
        return (LinkedHashSetClassDesc)this.elementsDescriptor;
    }

    @Override
    public final Object createState() {
        final int kind = this.kind;
        if (kind != 0) {
            return new LinkedHashSet();
        }
        else {
            return new ArrayList();
        }
    }

    @Override
    public final int stateSize(final Object o) {
        final int kind = this.kind;
        if (kind != 0) {
            final LinkedHashSet set = (LinkedHashSet)o;
            set.getClass();
            return ((Collection)set).size();
        }
        else {
            final ArrayList list = (ArrayList)o;
            list.getClass();
            return list.size();
        }
    }

    @Override
    public final Object finish(final Object o) {
        final int kind = this.kind;
        if (kind != 0) {
            final LinkedHashSet set = (LinkedHashSet)o;
            set.getClass();
            return set;
        }
        else {
            final ArrayList list = (ArrayList)o;
            list.getClass();
            return list;
        }
    }

    @Override
    public final void writeElement(final Object o, final int n, final Object o2) {
        final int kind = this.kind;
        if (kind != 0) {
            final LinkedHashSet set = (LinkedHashSet)o;
            set.getClass();
            set.add(o2);
            return;
        }
        else {
            final ArrayList list = (ArrayList)o;
            list.getClass();
            list.add(n, o2);
        }
    }

    @Override
    public final Object transformState(final Object o) {
        final int kind = this.kind;
        if (kind != 0) {
            throw null;
        }
        else {
            throw null;
        }
    }
}
