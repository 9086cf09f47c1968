/*
 * Static pass-through helpers that keep no state. Several names send errors to
 * RxJavaPlugins.onError, and others do RxJava request accounting. The rest close a Closeable the
 * way Kotlin's use does or create a CameraX image reader.
 */
package app.core;

import androidx.camera.core.ImageReaderProxys;
import androidx.camera.core.impl.ImageReaderProxy;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.Closeable;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.io.CloseableKt;

/**
 * Helpers merged from several libraries (RxJava, Kotlin, CameraX), written from their callers;
 * each calls the library member that does the work.
 */
public final class ArrayFormatter {
    private ArrayFormatter() {
    }

    /** RxJava: an error that can't be delivered goes to the global error handler. */
    public static void reportError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /**
     * onError, onUndeliverableError and formatException behave exactly like reportError.
     */
    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static void onUndeliverableError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static void formatException(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** RxJava backpressure: adds n to the requested amount, capped at Long.MAX_VALUE. */
    public static long add(AtomicLong requested, long n) {
        return BackpressureHelper.add(requested, n);
    }

    /**
     * Same as add: the counter is raised atomically with the sum capped, and the amount before the
     * add is returned.
     */
    public static long addCapTo(AtomicLong requested, long n) {
        return BackpressureHelper.add(requested, n);
    }

    /** RxJava backpressure: the capped sum of two request amounts. */
    public static long addCap(long a, long b) {
        // For example, addCap(Long.MAX_VALUE, 1) stays Long.MAX_VALUE instead of wrapping to a
        // negative number.
        return BackpressureHelper.addCap(a, b);
    }

    /** RxJava backpressure: takes n emitted items off the requested amount. */
    public static long produced(AtomicLong requested, long n) {
        // A counter at Long.MAX_VALUE means unbounded and is left unchanged.
        return BackpressureHelper.produced(requested, n);
    }

    /** Kotlin's {@code use {}} ending: closes, keeping a close failure as suppressed by cause. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        // With a null cause a close failure is thrown itself; a null closeable does nothing.
        CloseableKt.closeFinally(closeable, cause);
    }

    /** CameraX: a new image reader of its own (not shared with other use cases). */
    public static ImageReaderProxy createReader(int width, int height, int format, int maxImages) {
        return ImageReaderProxys.createIsolatedReader(width, height, format, maxImages);
    }
}
