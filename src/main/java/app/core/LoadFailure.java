/*
 * Records a failed load: the time since startTime, an error type, and the exception taken as its
 * cause.
 */
package app.core;

import android.os.SystemClock;

import androidx.camera.core.InitializationException;

public final class LoadFailure {
    public final int errorType;
    public final long elapsedMs;
    public final Throwable cause;

    /*
     * Measures the time elapsed since the start and classifies the exception as 2, 1 or 0.
     */
    public LoadFailure(long startTime, Exception exception) {
        elapsedMs = SystemClock.elapsedRealtime() - startTime;
        Throwable failure;
        if (exception instanceof CameraMissingException) {
            errorType = 2;
            failure = exception;
        } else if (exception instanceof InitializationException) {
            // An InitializationException is unwrapped to its cause when it has one; e.g. one
            // wrapping an IllegalArgumentException gives errorType 1 with that argument exception
            // as the cause.
            failure = exception.getCause();
            if (failure == null) {
                failure = exception;
            }

            cause = failure;
            if (failure instanceof ValidationException) {
                errorType = 2;
            } else if (failure instanceof IllegalArgumentException) {
                errorType = 1;
            } else {
                errorType = 0;
            }

            // cause is already set on this path, so the shared assignment below is skipped.
            return;
        } else {
            // Any other exception is type 0 and is kept as its own cause.
            errorType = 0;
            failure = exception;
        }

        cause = failure;
    }
}
