package app.core;

/**
 * A reporter that can also take a Throwable to report as an error.
 */
public interface ErrorReporter extends BaseReporter {
     void reportError(Throwable type);
}
