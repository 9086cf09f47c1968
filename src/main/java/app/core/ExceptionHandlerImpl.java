/*
 * Coroutine exception handler that logs each uncaught throwable through the shared log delegate,
 * with a message chosen by the variant given at construction.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;

public final class ExceptionHandlerImpl extends AbstractCoroutineContextElement implements ExceptionHandler {

    public final int variant;

    public ExceptionHandlerImpl(CoroutineContext.Key lpt9, int i) {
        super(lpt9);
        this.variant = i;
    }

    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        switch (this.variant) {
            case 0:
                // Variant 0, and every value other than 0 and 1, logs a fixed message taken from
                // the shared encoded-string table.
                ChannelRegistry.EMPTY_SLOT.errorWithMessage(th, StringDecoder.decode(-28261807992056L, TypeUtils.encodedStrings));
                break;
            case 1:
                LogDelegate logDelegate = ChannelRegistry.EMPTY_SLOT;
                CoroutineName coroutineNameElement = (CoroutineName) coroutineContext.get(CoroutineName.Key);
                // The failing coroutine is named when its context carries a CoroutineName;
                // otherwise a fixed default label ends the message.
                logDelegate.errorWithMessage(th, "Uncaught exception in ".concat(coroutineNameElement != null ? coroutineNameElement.getName() : "CashReader SDK"));
                break;
            default:
                ChannelRegistry.EMPTY_SLOT.errorWithMessage(th, StringDecoder.decode(-22313278287096L, TypeUtils.encodedStrings));
                break;
        }
    }
}
