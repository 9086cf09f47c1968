/*
 * Runs each submitted task at once on the calling thread, as an executor with a single enum
 * constant.
 */
package app.core;

import java.util.concurrent.Executor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DirectExecutor implements Executor {
    INSTANCE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(DirectExecutor.values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    @Override
    public void execute(Runnable command) {
        // Forces a NullPointerException for a null task before anything runs.
        command.getClass();
        command.run();
    }

    @Override
    public String toString() {
        return "DirectExecutor";
    }
}
