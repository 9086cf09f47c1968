/*
 * Lists two processor kinds, CPU and GPU, and caches their entries in declaration order.
 */
package app.core;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ProcessorType {
    CPU,
    GPU;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
