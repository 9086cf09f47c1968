package app.core;

/**
 * Hands over the completer that finishes the result. The return value depends on the
 * implementation.
 */
public interface ResultSink {
    Object setResult(ResultCompleter completer);
}
