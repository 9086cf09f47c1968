/*
 * Per-thread values created lazily, with the kind fixed by variant. Variant 0 gives an HTTP-style
 * date formatter; any other value gives an executor bound to the calling thread's looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

public final class ThreadBoundHolder extends ThreadLocal {
    public final int variant;

    public ThreadBoundHolder(int i) {
        this.variant = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        ScheduledExecutorService handlerExecutor;
        int i = this.variant;
        Object obj = null;
        switch (i) {
            case 0:
                // SimpleDateFormat is not thread-safe, so each thread gets its own. Lenient
                // parsing is off so malformed dates fail rather than roll over, and the zone is
                // UTC to match the literal GMT.
                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(okhttp3.internal._UtilJvmKt.UTC);
                return dateFormat;
            default:
                // The main thread gets CameraX's main executor and another looper thread gets a
                // new handler executor on its looper. A thread with no looper gets null, which
                // ThreadLocal then keeps for that thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ScheduledExecutorService mainExecutor = CameraXExecutors.mainThreadExecutor();
                    obj = mainExecutor;
                } else if (Looper.myLooper() != null) {
                    handlerExecutor = CameraXExecutors.newHandlerExecutor(new Handler(Looper.myLooper()));
                    obj = handlerExecutor;
                }
                return obj;
        }
    }
}
