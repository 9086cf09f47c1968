/*
 * Suspend step that ends a camera session. It clears the source slot, and if the target slot still
 * holds a value it closes the camera and returns a failure result; otherwise it returns null.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionCloseCoroutine extends SuspendLambda implements Function1 {
    public final Camera $release;
    public final MutableValue $source;
    public final MutableValue $target;

    public SessionCloseCoroutine(MutableValue mutableValue, MutableValue mutableValue2, Camera camera, Continuation2 continuation2) {
        super(1, continuation2);
        this.$source = mutableValue;
        this.$target = mutableValue2;
        this.$release = camera;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation2 continuation2 = (Continuation2) obj;
        MutableValue mutableValue2 = this.$target;
        Camera camera = this.$release;
        // Each invoke builds a new instance bound to the given continuation and runs it with Unit,
        // so this instance is never resumed a second time.
        return new SessionCloseCoroutine(this.$source, mutableValue2, camera, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed result from the previous step is thrown here, before any state is changed.
        ImageUtils.throwIfFailed(obj);
        this.$source.value = null;
        // The source is cleared on both paths, but the camera is closed only when the target is
        // set. That path returns a CameraResult with error code 13.
        if (this.$target.value != null) {
            this.$release.close();
            return new CameraResult(null, new CameraErrorCode(13), 1);
        }
        return null;
    }
}
