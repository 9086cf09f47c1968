package app.core;

/**
 * Kotlin's require() failures as the okio ByteString copy raises them, written from that caller:
 * an IllegalArgumentException with the message (and the value, then the closing char, appended).
 */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgumentWithValue(String prefix, int value, int suffix) {
        throw new IllegalArgumentException(prefix + value + (char) suffix);
    }
}
