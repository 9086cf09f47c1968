/*
 * Job-backed source that offers a suspending subscribe and a CameraController sink, which combines
 * this object with two three-argument function objects.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class RendezvousChannel extends AbstractJob implements AsyncRequestSource {
    @Override
    public final Object subscribe(final Continuation2 continuation2) {
        // Returns either the subscription result or the coroutine suspension marker, unchanged.
        final Object result = this.subscribeInternal(continuation2);
        final CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final CameraController getSink() {
        final OnAwaitRegAdapter on_AWAIT_REG = OnAwaitRegAdapter.ON_AWAIT_REG;
        // Both function objects are checked for three-parameter arity before the controller stores
        // them.
        Casts.checkFunctionArity(3, on_AWAIT_REG);
        final AwaitInternalProcessResFunction instance = AwaitInternalProcessResFunction.INSTANCE;
        Casts.checkFunctionArity(3, instance);
        return new CameraController(this, on_AWAIT_REG, instance, null, 17);
    }

    public RendezvousChannel(final CoroutineContext coroutineContext, final boolean b) {
        super(coroutineContext, b);
    }
}
