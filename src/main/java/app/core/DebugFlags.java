/*
 * Static logging and flag helpers. Debug checks and logs go through CameraX's Logger with an empty
 * message, under a passed tag or the fixed "CXCP" tag. One member rethrows fatal throwables
 * through RxJava. runBlocking blocks the calling thread until the given coroutine block finishes.
 * The static enabled field is a plain mutable flag.
 */
package app.core;

import androidx.camera.core.Logger;

import io.reactivex.exceptions.Exceptions;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Flags and logging helpers merged from several libraries (CameraX's Logger as camera-camera2 calls
 * it, RxJava's fatal-error check, kotlinx's runBlocking, a futures class's static flag), written
 * from their callers. The shrinker dropped the log messages, so a log member logs an empty message,
 * under the tag it is given or, where the call lost it, under camera-camera2's tag "CXCP" (what the
 * served copy of that code logs under).
 */
public final class DebugFlags {
    public static boolean enabled;

    public static boolean isEnabled(String tag) {
        return Logger.isDebugEnabled(tag);
    }

    /**
     * Same check as isEnabled.
     */
    public static boolean isFlagEnabled(String tag) {
        return Logger.isDebugEnabled(tag);
    }

    public static void log(String tag) {
        Logger.d(tag, "");
    }

    // camera-camera2's ZSL control: an info log, and a warning, under its tag.
    public static void logDisabled() {
        Logger.i("CXCP", "");
    }

    public static void logUnsupportedConfig() {
        Logger.w("CXCP", "");
    }

    public static void e(String tag) {
        Logger.e(tag, "");
    }

    // camera-camera2's surface-setup completion handler: an error log under its tag.
    public static void handleFailure() {
        Logger.e("CXCP", "");
    }

    public static void log(Throwable t) {
        // RxJava's throwIfFatal rethrows fatal errors such as VirtualMachineError and returns for
        // all others; nothing is logged despite the name.
        Exceptions.throwIfFatal(t);
    }

    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        // Blocks the current thread, so a call from the main thread stalls the UI until the block
        // ends.
        return BuildersKt.runBlocking(context, block);
    }
}
