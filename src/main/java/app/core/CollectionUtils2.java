/*
 * Static wrappers over Kotlin's list builders. listOf and toList both return a list of the given
 * elements, and newArrayList returns a mutable ArrayList of them. throwIndexOverflow always throws
 * and never returns normally.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list builders under the names their callers use, written from those callers.
 */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List toList(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static ArrayList newArrayList(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
