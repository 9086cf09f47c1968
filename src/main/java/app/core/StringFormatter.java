package app.core;

/**
 * String-building helpers that the shrinker outlined from string templates, written from their
 * callers.
 */
public final class StringFormatter {
    public static String format(String prefix, long value) {
        return prefix + value;
    }

    public static String join(String prefix, long value) {
        return prefix + value;
    }

    public static String appendQuoted(StringBuilder sb, String text, char quote) {
        sb.append(text);
        sb.append(quote);
        return sb.toString();
    }
}
