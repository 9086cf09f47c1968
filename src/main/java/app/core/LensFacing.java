/*
 * Two lens directions, front and rear, with an entries list built once from values() when the
 * class loads.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LensFacing {
    FRONT,
    REAR;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
