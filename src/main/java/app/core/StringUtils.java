/*
 * Joins strings with Java concatenation, so a null part appears as "null".
 */
package app.core;

/**
 * The string-building helpers that copied classes call for their messages: each joins its parts
 * (a prefix before its value, a suffix after it) and returns the string. The copies' other names
 * for the same joins point here.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, Object value, String last) {
        return first + value + last;
    }

    /**
     * The value comes first in the arguments but last in the result: concat(5, "n=") gives "n=5".
     */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String buildMessage(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * Appends to the caller's builder, which keeps the added text, and returns the builder's whole
     * contents.
     */
    public static String appendAll(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
