/*
 * Static list helpers for removing from the end, adding arrays or iterables to a collection, and
 * removing every element that a predicate matches. The class also extends ListBase, and both
 * constructors pass 0.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

import kotlin.jvm.functions.Function1;

public class CollectionUtilsKt extends ListBase {

    public CollectionUtilsKt() {
        super(0);
    }

    public static Object removeLastOrNull(ArrayList list) {
        if(list.isEmpty()) {
            return null;
        }
        return list.remove(list.size() - 1);
    }

    public static void addAllArray(Collection collection, Object[] elements) {
        collection.getClass();
        elements.getClass();
        // Wraps the array as a fixed-size list view so that it can be passed to addAll in one
        // call.
        List asList = Arrays.asList(elements);
        asList.getClass();
        collection.addAll(asList);
    }

    public static void removeAllMatching(List list, Function1 predicate) {
        int removeIndex;
        list.getClass();
        // Lists without random access are filtered through their iterator, but a Kotlin read-only
        // list (KMappedMarker without KMutableIterable) throws ClassCastException instead.
        if(!(list instanceof RandomAccess)) {
            if(!(list instanceof kotlin.jvm.internal.markers.KMappedMarker) || (list instanceof kotlin.jvm.internal.markers.KMutableIterable)) {
                Iterator iterator = list.iterator();
                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    if(((Boolean)predicate.invoke(element)).booleanValue()) {
                        iterator.remove();
                    }
                }
                return;
            }
            kotlin.jvm.internal.TypeIntrinsics.throwCce(list, "kotlin.collections.MutableIterable");
            throw null;
        }

        // compact kept elements to the front, then trim the tail
        int lastIndex = list.size() - 1;
        int index = 0;
        if(0 <= lastIndex) {
            int writeIndex = 0;
            // Single pass with a read index and a write index. For example, removing b from
            // [a,b,c,d] gives [a,c,d,d] after compaction with writeIndex 3, and the tail loop then
            // removes index 3, leaving [a,c,d].
            while(true) {
                Object element = list.get(index);
                if(!((Boolean)predicate.invoke(element)).booleanValue()) {
                    if(writeIndex != index) {
                        list.set(writeIndex, element);
                    }

                    ++writeIndex;
                }

                if(index == lastIndex) {
                    break;
                }

                ++index;
            }

            index = writeIndex;
        }

        // Removes from the last index down to the first unused slot, so each removal takes the
        // tail and shifts nothing. On an empty list index stays 0 and nothing is removed.
        if(index < list.size()) {
            removeIndex = list.size() - 1;
            if(index <= removeIndex) {
                while(true) {
                    list.remove(removeIndex);
                    if(removeIndex == index) {
                        break;
                    }

                    --removeIndex;
                }
            }
        }
    }

    /**
     * Unlike removeLastOrNull, an empty list raises NoSuchElementException.
     */
    public static Object removeLastOrThrow(AbstractList list) {
        if(list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }

    public static void appendAll(Iterable source, AbstractCollection destination) {
        source.getClass();
        // Collections are added with a single addAll call, and other iterables are walked and
        // added one element at a time.
        if(source instanceof Collection) {
            destination.addAll(((Collection)source));
            return;
        }

        Iterator iterator = source.iterator();
        while(iterator.hasNext()) {
            destination.add(iterator.next());
        }
    }

    public CollectionUtilsKt(int unused) {
        super(0);
    }
}
