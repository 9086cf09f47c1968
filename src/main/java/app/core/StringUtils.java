package app.core;

/**
 * The string-building helpers that copied classes call for their messages: each joins its parts
 * in the order the name tells (a value "with prefix" comes after the prefix) and returns the
 * string.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, Object value, String last) {
        return first + value + last;
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String concatWithInt(int value, String prefix) {
        return prefix + value;
    }

    public static String withValue(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String format(String first, Object value, String last) {
        return first + value + last;
    }

    public static String buildMessage(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String appendWithPrefix(int value, String prefix, StringBuilder sb) {
        return sb.append(prefix).append(value).toString();
    }

    public static String appendUnit(StringBuilder sb, long value, String unit) {
        return sb.append(value).append(unit).toString();
    }

    public static String appendAll(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendToString(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendTo(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String buildString(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendThenSuffix(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
