/*
 * Holds the platform API level, read once when the class loads, or null when it cannot be read.
 */
package app.core;

public final class SdkVersion {
    public static final Integer SDK_VERSION;
    public static final SdkVersion INSTANCE;

    static {
        INSTANCE = new SdkVersion();
        // Reads Build.VERSION.SDK_INT reflectively; stays null when it is missing or not positive.
        Integer value;
        try {
            final Object sdkInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (sdkInt instanceof Integer) {
                value = (Integer) sdkInt;
            }
            else {
                value = null;
            }
        }
        catch (final Throwable t) {
            value = null;
        }
        // Zero or negative readings count as unknown, so SDK_VERSION is either a positive level or
        // null.
        SDK_VERSION = (value != null && value.intValue() > 0) ? value : null;
    }
}
