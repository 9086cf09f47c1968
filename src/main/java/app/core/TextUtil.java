package app.core;

/**
 * String-building outline, written from its caller (ConversionFunction's "  key = value" line);
 * the same outline is Helpers.appendThree, which stays out with its merged class.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static String formatEntry(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
