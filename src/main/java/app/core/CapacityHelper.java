package app.core;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection-size helper under the names its callers use (an ArrayList's first capacity:
 * the size of a collection, else the default), written from its callers.
 */
public final class CapacityHelper {
    private CapacityHelper() {
    }

    public static int capacity(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int capacityFor(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int estimateCapacity(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
