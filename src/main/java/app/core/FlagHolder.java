package app.core;

import androidx.work.Operation;

/**
 * Holds two shared operation states (WorkManager's Operation.SUCCESS and IN_PROGRESS).
 */
public final class FlagHolder {

    /**
     * Shared instances for 1 (SUCCESS) and 0 (IN_PROGRESS), WorkManager's own.
     */
    public static final Operation.State trueFlag = Operation.SUCCESS;
    public static final Operation.State falseFlag = Operation.IN_PROGRESS;
}
