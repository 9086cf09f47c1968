package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import okhttp3.internal.http.HttpMethod;

/**
 * Helpers merged from kotlinx.coroutines (dispatch and exception handling) and OkHttp (HTTP
 * methods), written from their callers.
 */
public final class UninitializedSentinel {
    private UninitializedSentinel() {
    }

    /** Resumes the intercepted continuation with the result, through its dispatcher. */
    public static void resumeCancellable(Object result, Continuation continuation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }

    /** Hands an exception nobody caught to the context's handler (or the thread's). */
    public static void handleUndeliveredException(Throwable exception, CoroutineContext context) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /** A completion handler's failure goes to the coroutine context's exception handler. */
    public static void attach(Throwable exception, CoroutineContext context) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    public static boolean permitsRequestBody(String method) {
        return HttpMethod.permitsRequestBody(method);
    }
}
