/*
 * Builds a Handler for a looper, asynchronous where the platform allows, and at class load tries
 * to wrap one for the main looper in a coroutine HandlerContext. On API 28 and above it calls
 * Handler.createAsync reflectively; below that it looks up the hidden three-argument constructor
 * and, if absent, falls back to a plain Handler.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class MainThreadHandler {
    private static volatile Choreographer choreographer;

    public static final Handler createHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Object invoke = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
                // getClass() on the result throws NullPointerException if the factory returned
                // null.
                invoke.getClass();
                return (Handler) invoke;
            }
            Constructor<Handler> declaredConstructor;
            try {
                declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            } catch (NoSuchMethodException e) {
                return new Handler(looper);
            }
            // The third argument true requests asynchronous messages; the null callback leaves
            // dispatch to handleMessage.
            return declaredConstructor.newInstance(looper, null, true);
        } catch (Throwable thrown) {
            // Any reflective failure, checked or not, propagates as the original throwable rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Object result;
        // Failures are caught so that class initialization never throws; the result is then either
        // the element or a Result failure.
        try {
            kotlin.Result.Companion coroutineDispatchers = kotlin.Result.Companion;
            result = new kotlinx.coroutines.android.HandlerContext(createHandler(Looper.getMainLooper()), null);
        } catch (Throwable error) {
            kotlin.Result.Companion coroutineDispatchers2 = kotlin.Result.Companion;
            result = kotlin.ResultKt.createFailure(error);
        }
        kotlinx.coroutines.android.HandlerContext mainElement = (kotlinx.coroutines.android.HandlerContext) (result instanceof kotlin.Result.Failure ? null : result);
    }
}
