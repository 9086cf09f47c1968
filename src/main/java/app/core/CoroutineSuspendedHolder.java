package app.core;

/**
 * Holds the shared suspended marker, assigned once when the class initializes.
 */
public abstract class CoroutineSuspendedHolder {

    public static final CoroutineState2 suspended;

    static {
        CoroutineDispatchers dispatchers = CoroutineSingletons.dispatchers;
        suspended = CoroutineState2.COROUTINE_SUSPENDED;
    }
}
