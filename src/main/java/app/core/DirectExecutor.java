package app.core;

import java.util.concurrent.Executor;

import app.core.kt0;

public enum DirectExecutor implements Executor {
    INSTANCE;

    private static final kt0 ENTRIES = EnumEntriesUtils.enumValues(DirectExecutor.values());

    public static kt0 getEntries() {
        return ENTRIES;
    }

    @Override
    public void execute(Runnable command) {
        // A null command throws before running. Otherwise it runs on the calling thread, and its
        // exceptions reach the caller.
        command.getClass();
        command.run();
    }

    @Override
    public String toString() {
        return "DirectExecutor";
    }
}
