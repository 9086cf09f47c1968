/*
 * Static wrappers with no state of their own. The check methods forward to CameraX's Logger, to
 * camera-pipe's Log flags or to android.util.Log, and the Throwable methods all defer to RxJava's
 * fatal check; several names share one body.
 */
package app.core;

import androidx.camera.core.Logger;

import io.reactivex.exceptions.Exceptions;

/**
 * Logging helpers merged from several libraries (CameraX's Logger, camera-pipe's Log, RxJava's
 * fatal-error check, kotlinx's runBlocking), written from their callers. The shrinker dropped the
 * log messages, so a log member logs an empty message under the tag it is given. It is also the
 * empty parent that ProgressStatus extends.
 */
public class Log2 {
    /**
     * isEnabled, isDebugEnabled(tag), isLoggable(tag) and isTagEnabled all read the same CameraX
     * debug check.
     */
    public static boolean isEnabled(String tag) {
        return Logger.isDebugEnabled(tag);
    }

    public static boolean isDebugEnabled(String tag) {
        return Logger.isDebugEnabled(tag);
    }

    public static boolean isDebugEnabled() {
        return androidx.camera.camera2.pipe.core.Log.INSTANCE.getDEBUG_LOGGABLE();
    }

    public static boolean isLoggable() {
        return androidx.camera.camera2.pipe.core.Log.INSTANCE.getDEBUG_LOGGABLE();
    }

    public static boolean isWarnEnabled() {
        return androidx.camera.camera2.pipe.core.Log.INSTANCE.getWARN_LOGGABLE();
    }

    public static boolean isLoggable(String tag) {
        return Logger.isDebugEnabled(tag);
    }

    public static boolean isTagEnabled(String tag) {
        return Logger.isDebugEnabled(tag);
    }

    /**
     * The arguments swap here: this method takes the level first, while
     * android.util.Log.isLoggable takes the tag first.
     */
    public static boolean isLoggable(int level, String tag) {
        return android.util.Log.isLoggable(tag, level);
    }

    public static void log(String tag) {
        Logger.d(tag, "");
    }

    public static void error(String tag) {
        Logger.e(tag, "");
    }

    public static void e(String tag) {
        Logger.e(tag, "");
    }

    public static void logError(String tag) {
        Logger.e(tag, "");
    }

    // camera-camera2's preview-size pick: an error, and a warning, under its tag.
    public static void logMissingStreamMap() {
        Logger.e("CXCP", "");
    }

    public static void logEmptyResult() {
        Logger.w("CXCP", "");
    }

    /**
     * runBlocking holds the calling thread until block finishes and returns its result;
     * interrupting that thread ends the wait with InterruptedException.
     */
    public static Object blockOn(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block)
            throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
    }

    /**
     * Rethrows only errors that RxJava treats as fatal, such as VirtualMachineError; any other
     * throwable returns normally and the caller goes on. The three methods below do exactly the
     * same.
     */
    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }

    public static void handleThrowable(Throwable t) {
        Exceptions.throwIfFatal(t);
    }

    public static void debug(Throwable t) {
        Exceptions.throwIfFatal(t);
    }

    public static void logError(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
