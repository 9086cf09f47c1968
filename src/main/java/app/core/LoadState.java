package app.core;

import app.core.kt0;
import app.core.th;

public enum LoadState {
    PENDING,
    CREATING,
    CREATED;

    /**
     * values() copies the array on every call, so the entries are built once.
     */
    private static final kt0 ENTRIES = th.public_(values());

    public static kt0 getEntries() {
        return ENTRIES;
    }
}
