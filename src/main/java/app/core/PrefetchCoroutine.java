/*
 * A suspend lambda written as a state machine. Label 0 starts the fetch on the IO dispatcher,
 * label 1 receives its result after a suspension, and a ByteBuffer result then replaces the
 * loader's session through replaceSession.
 */
package app.core;

import java.nio.ByteBuffer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Started by ImageLoader.fetchImage once a bundled model is in use: checks S3 for the currency's
 * model (CacheFetchCoroutine's Last-Modified rule) and, when it fetched a newer one, puts it in
 * place of the running one. A failure is only logged.
 */
public final class PrefetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageLoader loader;
    public final Container request;
    public final int kind;
    public int label;

    public PrefetchCoroutine(ImageLoader loader, Container request, Continuation continuation, int kind) {
        super(2, continuation);
        this.loader = loader;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy bound to the given continuation and runs it at once, so each
        // invocation has its own label.
        return ((PrefetchCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PrefetchCoroutine(loader, request, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object fetched;
        try {
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // The label is set before the call so that, if the fetch suspends, the
                    // resumption enters case 1 with the fetched value as its result.
                    label = 1;
                    fetched = BuildersKt.withContext(Dispatchers.getIO(), new CacheFetchCoroutine(loader.dataSource, request, null, 3), this);
                    // COROUTINE_SUSPENDED means the fetch is still running; returning it lets the
                    // caller resume this object later.
                    if (fetched == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return fetched;
                    }
                    break;
                case 1:
                    // Rethrows a failure carried by the resumed result, which the catch below then
                    // logs.
                    ResultKt.throwOnFailure(result);
                    fetched = result;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // Anything other than a ByteBuffer, null included, or a missing callback leaves the
            // running model as it is.
            if (fetched instanceof ByteBuffer && loader.callback != null) {
                loader.replaceSession((ByteBuffer) fetched, request, loader.callback);
            }
        } catch (Throwable th) {
            Failures.wrap(th);
            ChannelRegistry.EMPTY_SLOT.warnWithThrowable(th, "Model update check failed for " + request.fallbackName);
        }
        return Unit.INSTANCE;
    }
}
