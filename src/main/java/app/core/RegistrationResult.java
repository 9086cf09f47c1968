/*
 * Lists four registration outcomes and exposes them as a Kotlin EnumEntries list, built once when
 * the class loads and kept in declaration order.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RegistrationResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;
    private static final EnumEntries entries;
    static {
        RegistrationResult[] registrationResults = RegistrationResult.values();
        entries = EnumEntriesKt.enumEntries(registrationResults);
    }
    public static EnumEntries getEntries() {
        return entries;
    }
}
