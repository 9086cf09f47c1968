package app.core;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlerImpl extends kotlin.coroutines.com3 implements ExceptionHandler {

    /**
     * Selects which message handleException logs with.
     */
    public final int variant;

    public ExceptionHandlerImpl(kotlin.coroutines.Lpt9 lpt9, int i) {
        this.variant = i;
        super(lpt9);
    }

    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        switch (this.variant) {
            case 0:
                ChannelRegistry.EMPTY_SLOT.errorWithMessage(th, StringDecoder.decode(-28261807992056L, StringTables.encodedStrings));
                break;
            case 1:
                LogDelegate logDelegate = ChannelRegistry.EMPTY_SLOT;
                // Uses the coroutine's name when its context has one, and a fixed label otherwise.
                CoroutineNameElement coroutineNameElement = (CoroutineNameElement) coroutineContext.get(CoroutineNameElement.KEY);
                logDelegate.errorWithMessage(th, "Uncaught exception in ".concat(coroutineNameElement != null ? coroutineNameElement.name : "CashReader SDK"));
                break;
            // Every variant other than 0 and 1 uses this message.
            default:
                ChannelRegistry.EMPTY_SLOT.errorWithMessage(th, StringDecoder.decode(-22313278287096L, StringTables.encodedStrings));
                break;
        }
    }
}
