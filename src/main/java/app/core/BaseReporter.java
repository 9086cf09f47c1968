package app.core;

/**
 * Marker base of ErrorReporter, written from its one use (no member is called).
 */
public interface BaseReporter {
}
