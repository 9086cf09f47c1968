package app.core;

/**
 * StringBuilder starters merged from several libraries, written from their callers.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder holding prefix, value and suffix, for the caller to append to. */
    public static StringBuilder of(String prefix, int value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
