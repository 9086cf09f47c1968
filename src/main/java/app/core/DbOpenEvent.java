/*
 * Database open stages, declared as configure, create, upgrade, downgrade and open, with their
 * Kotlin entries list cached once.
 */
package app.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DbOpenEvent {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
