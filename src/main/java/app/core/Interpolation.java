/*
 * Two interpolation curve kinds, also exposed as an EnumEntries list built once when the class
 * loads.
 */
package app.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Interpolation {
    EXPONENTIAL,
    LINEAR;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
