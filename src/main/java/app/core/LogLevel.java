package app.core;

/**
 * Four log levels, with ordinals from DEBUG (0) to ERROR (3).
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
