/*
 * Runs fetchImage as a suspend lambda with two states. Label 0 starts the call, and label 1 is
 * entered when a suspended fetchImage resumes. invoke makes a fresh copy through create, bound to
 * the given continuation, so every launch starts from label 0.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The body that ImageLoader.startLoad launches in its ioScope: fetchImage for the request. */
public final class StartLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageLoader loader;
    public final Container request;
    public final ModelLoadListener callback;
    public final int kind;
    public int label;

    public StartLoadCoroutine(ImageLoader loader, Container request, ModelLoadListener callback, Continuation continuation, int kind) {
        super(2, continuation);
        this.loader = loader;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies the captured loader, request, callback and kind into a new instance before
        // it runs.
        return ((StartLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartLoadCoroutine(loader, request, callback, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the call, so that if fetchImage suspends, the resume
                // lands in case 1 instead of calling it again.
                label = 1;
                if (loader.fetchImage(request, callback, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                // The result now holds fetchImage's outcome; a failure is rethrown here, and a
                // success value is discarded in favour of Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Reached when invokeSuspend runs on an instance whose label is neither 0 nor 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
