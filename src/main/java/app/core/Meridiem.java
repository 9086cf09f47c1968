/*
 * The two halves of a twelve-hour clock, with a Kotlin EnumEntries list built once from values()
 * when the class loads.
 */
package app.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Meridiem {

    AM,
    PM;

    private static final EnumEntries $ENTRIES;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        Meridiem[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }
}
