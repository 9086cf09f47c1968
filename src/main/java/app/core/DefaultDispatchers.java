package app.core;

public abstract class DefaultDispatchers {
    /**
     * Both simply alias dispatchers held in Frame, so nothing new is created here.
     */
    public static final CoroutineDispatcher DEFAULT_DISPATCHER = Frame.STATUS_KEY;
    public static final CoroutineDispatcher IO_DISPATCHER = Frame.MESSAGE_KEY;
}
