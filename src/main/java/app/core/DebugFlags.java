package app.core;

import android.util.Log;

import androidx.camera.core.Logger;

import io.reactivex.exceptions.Exceptions;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Flags and logging helpers merged from several libraries (camera-pipe's and CameraX's loggers,
 * RxJava's fatal-error check, kotlinx's runBlocking, a futures class's static flag), written from
 * their callers. The shrinker dropped the log messages, so a log member logs an empty message under
 * the tag it is given.
 */
public final class DebugFlags {
    public static boolean enabled;

    public static boolean isEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static boolean isFlagEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void log(String tag) {
        Log.d(tag, "");
    }

    public static void e(String tag) {
        Logger.e(tag, "");
    }

    public static void log(Throwable t) {
        Exceptions.throwIfFatal(t);
    }

    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
}
