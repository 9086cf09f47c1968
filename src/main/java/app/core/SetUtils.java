/*
 * Static set helpers: difference keeps elements of the first set that the second lacks, and
 * plusAll builds an insertion-ordered union.
 */
package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public class SetUtils extends SetBase {
    public SetUtils() {
        super(0);
    }

    public static Set difference(Set set, Set set2) {
        set.getClass();
        set2.getClass();
        // An empty second set short-circuits to the first set passed through CollectionsKt.g.
        if (set2.isEmpty()) {
            return CollectionsKt.g(set);
        }
        if (set2 instanceof Set) {
            // Walks the first set in order and keeps what the second lacks, so {1,2,3} minus {2}
            // gives {1,3}.
            Iterable iterable = (Iterable) set;
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            for (Object obj : iterable) {
                if (!((Set) set2).contains(obj)) {
                    linkedHashSet.add(obj);
                }
            }
            return linkedHashSet;
        }
        LinkedHashSet linkedHashSet2 = new LinkedHashSet(set);
        linkedHashSet2.removeAll(set2);
        return linkedHashSet2;
    }

    public static LinkedHashSet plusAll(Set set, Collection collection) {
        set.getClass();
        collection.getClass();
        int addedCount = Integer.valueOf(collection.size()).intValue();
        // Capacity comes from the combined size, so 3 existing plus 2 added elements asks for room
        // for 5.
        int capacity = CollectionUtils.capacityFor(set.size() + addedCount);
        LinkedHashSet linkedHashSet = new LinkedHashSet(capacity);
        linkedHashSet.addAll(set);
        // Elements of set come first and then those of collection; being a LinkedHashSet, the
        // result holds each element once.
        CollectionUtilsKt.appendAll(collection, linkedHashSet);
        return linkedHashSet;
    }
}
