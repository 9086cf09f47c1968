package app.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Start modes for a coroutine block. invoke() handles each mode differently, and LAZY starts
 * nothing there.
 */
public enum CoroutineStart {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED;

    private static final EnumEntries ENTRIES = CoreUtils.enumValues(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static void isLazy$annotations() {
    }

    // Starts the block with the given receiver and completion according to this start mode.
    public final <R, T> void invoke(Function2<? super R, ? super Continuation2<? super T>, ? extends Object> function2, R r, Continuation2<? super T> continuation) {
        switch (this) {
            case DEFAULT:
                FlowBuffers.startCoroutineCancellable(function2, r, continuation);
                return;
            case ATOMIC:
                // ATOMIC creates and intercepts the coroutine, then resumes it straight away with
                // Unit instead of going through startCoroutineCancellable as DEFAULT does.
                Continuation2 continuationIntercepted = CoroutineIntrinsicsKt.intercepted(CoroutineIntrinsicsKt.createCoroutineUnintercepted(function2, r, continuation));
                Unit unit = Unit.INSTANCE;
                CoroutineDispatchers coroutineDispatchers = CoroutineSingletons.dispatcher;
                continuationIntercepted.resumeWith(unit);
                return;
            case UNDISPATCHED:
                Object obj;
                try {
                    CoroutineContext context = continuation.getContext();
                    // UNDISPATCHED runs the block on the calling thread under the continuation's
                    // context. The finally block restores the previous context even if the block
                    // throws.
                    Object objUpdateContext = ContextUtils.updateContext(context, null);
                    try {
                        obj = !(function2 instanceof SuspendLambda) ? CoroutineIntrinsicsKt.startCoroutine(function2, r, continuation) : function2.invoke(r, continuation);
                    } finally {
                        ContextUtils.restoreContext(context, objUpdateContext);
                    }
                } catch (Throwable th) {
                    // Unwraps DispatcherException so the completion fails with the underlying
                    // cause rather than the wrapper.
                    if (th instanceof DispatcherException) {
                        th = ((DispatcherException) th).cause;
                    }
                    CoroutineDispatchers coroutineDispatchers3 = CoroutineSingletons.dispatcher;
                    continuation.resumeWith(new Failure(th));
                    return;
                }
                // A suspended block resumes the completion itself later, so only an immediate
                // result is delivered here.
                if (obj != CoroutineState2.COROUTINE_SUSPENDED) {
                    CoroutineDispatchers coroutineDispatchers2 = CoroutineSingletons.dispatcher;
                    continuation.resumeWith(obj);
                }
                return;
            case LAZY:
                return;
            default:
                MultiModeCallback.throwDefault();
                return;
        }
    }

    public final boolean isLazy() {
        return this == LAZY;
    }
}
