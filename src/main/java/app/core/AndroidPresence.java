/*
 * Records once, at class load, whether android.app.Application can be found by this class's
 * loader; any exception during the lookup leaves the flag false.
 */
package app.core;

public final class AndroidPresence extends BaseCheck {
    public static final boolean isAndroidApp;

    static {
        ClassLoader loader = AndroidPresence.class.getClassLoader();
        boolean hasAndroidCaller = false;
        try {
            Class.forName("android.app.Application", false, loader);
            hasAndroidCaller = true;
        } catch (Exception e) {
            // Not running on Android.
        }
        isAndroidApp = hasAndroidCaller;
    }
}
