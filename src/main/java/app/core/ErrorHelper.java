package app.core;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Error helpers merged from RxJava's ExceptionHelper, Kotlin's error() and CameraX's config
 * builders, written from their callers.
 */
public final class ErrorHelper {
    public static final Throwable TERMINATED = ExceptionHelper.TERMINATED;

    public static boolean addThrowable(AtomicReference errors, Throwable t) {
        return ExceptionHelper.addThrowable(errors, t);
    }

    public static Throwable terminate(AtomicReference errors) {
        return ExceptionHelper.terminate(errors);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String prefix, Object owner, String separator, Object value) {
        throw new IllegalArgumentException(prefix + owner + separator + value);
    }
}
