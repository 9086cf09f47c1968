/*
 * Exposes the Kotlin COROUTINE_SUSPENDED marker as a static field, set once when the class is
 * initialized.
 */
package app.core;

public abstract class CoroutineSuspendedHolder {

    public static final kotlin.coroutines.intrinsics.CoroutineSingletons suspended;

    static {
        kotlin.Result.Companion dispatchers = kotlin.Result.Companion;
        suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
