/*
 * Five lifecycle states in declaration order, from PENDING to CLOSED; getEntries returns an
 * EnumEntries list built once from values().
 */
package app.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LifecycleState {
    PENDING,
    CREATING,
    CREATED,
    CLOSING,
    CLOSED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
