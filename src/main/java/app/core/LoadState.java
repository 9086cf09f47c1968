/*
 * Lists three stages in order and caches their Kotlin EnumEntries once, so getEntries avoids
 * cloning the values array each call.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState {
    PENDING,
    CREATING,
    CREATED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
