package app.core;

/**
 * Holds two shared ProgressStatus instances.
 */
public final class FlagHolder {

    /**
     * Shared instances for 1 and 0, created once when the class loads.
     */
    public static final ProgressStatus trueFlag = new ProgressStatus(1);
    public static final ProgressStatus falseFlag = new ProgressStatus(0);
}
