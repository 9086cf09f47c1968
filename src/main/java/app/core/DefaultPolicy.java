package app.core;

/**
 * Shared instance with no state of its own. Use INSTANCE.
 */
public final class DefaultPolicy implements UseCaseIssue {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();
}
