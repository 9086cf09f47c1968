package app.core;

import io.reactivex.plugins.RxJavaPlugins;
import java.io.Closeable;
import kotlin.io.CloseableKt;

/** Helpers merged from RxJava's error plugin and Kotlin's closeable helpers, written from their callers. */
public final class Await {
    private Await() {
    }

    /** An error no subscriber takes goes to RxJava's global error handler. */
    public static void reportError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** Closes the resource after a failure, the close's own failure added to the first as suppressed. */
    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
