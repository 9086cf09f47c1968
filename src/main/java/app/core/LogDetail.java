/*
 * Four logging detail levels, NONE through BODY, with their constants exposed as a cached
 * EnumEntries list.
 */
package app.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LogDetail {
    NONE,
    BASIC,
    HEADERS,
    BODY;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
