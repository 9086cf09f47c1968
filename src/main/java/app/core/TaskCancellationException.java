package app.core;

import java.util.concurrent.CancellationException;

/**
 * A {@link CancellationException} that carries the coroutine which caused the cancellation.
 */
public final class TaskCancellationException extends CancellationException {
    public final transient kotlinx.coroutines.Job reason;

    public TaskCancellationException(String otherMessage, TimeoutCoroutine coroutine) {
        super(otherMessage);
        this.reason = coroutine;
    }
}
