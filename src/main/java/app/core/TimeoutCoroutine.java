/*
 * Scope coroutine that, when run as a Runnable, cancels itself with a timeout exception. Its debug
 * name gets "(timeMillis=N)" appended, where N is the timeout.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class TimeoutCoroutine extends kotlinx.coroutines.internal.ScopeCoroutine implements Runnable {

    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, kotlin.coroutines.Continuation continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = timeMillis;
    }

    @Override
    public final String nameString$kotlinx_coroutines_core() {
        return new StringBuilder(super.nameString$kotlinx_coroutines_core()).append("(timeMillis=").append(this.timeMillis).append(')').toString();
    }

    @Override
    public final void run() {
        // Builds the message "Timed out waiting for N ms". If the context has a CoroutineName, the
        // message gets a prefix and its first letter is lowercased. For example, name "load" with
        // 500 gives: Coroutine "load" timed out waiting for 500 ms.
        String str;
        CoroutineContext coroutineContext = this.getContext();
        kotlinx.coroutines.DelayKt.getDelay(coroutineContext);
        kotlinx.coroutines.CoroutineName coroutineLabel = (kotlinx.coroutines.CoroutineName) coroutineContext.get(kotlinx.coroutines.CoroutineName.Key);
        if (coroutineLabel != null) {
            str = coroutineLabel.getName();
        } else {
            str = null;
        }
        String substring = "Timed out waiting for " + this.timeMillis + " ms";
        if (str != null) {
            StringBuilder sb = new StringBuilder("Coroutine \"").append(str).append("\" ");
            if (substring.length() > 0) {
                substring = Character.toLowerCase(substring.charAt(0)) + substring.substring(1);
            }
            substring = sb.append(substring).toString();
        }
        this.cancelCoroutine(new TaskCancellationException(substring, this));
    }
}
