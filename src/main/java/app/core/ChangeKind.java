/*
 * Three change states, NONE, ADDING and REMOVING, with their entries list built once at class
 * load.
 */
package app.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ChangeKind {
    NONE,
    ADDING,
    REMOVING;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
