/*
 * Exposes coroutine work as ListenableFutures. Each working method launches an async block on a
 * fresh scope over ComputeDispatcher.INSTANCE and converts the resulting deferred to a future with
 * TypeUtils.deferredToFuture. The scope field keeps the TypeUtils passed to the constructor.
 */
package app.core;

import android.net.Uri;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;

public final class UriEventHandler {
    public final TypeUtils scope;

    public UriEventHandler(final TypeUtils context) {
        this.scope = context;
    }

    public ListenableFuture<Integer> processPending() {
        return TypeUtils.deferredToFuture(CoroutineLauncher.async(ImageUtils.newScope(ComputeDispatcher.INSTANCE), null, null,
                new SuspendBlock2(this, null, 9), 3));
    }

    public ListenableFuture<Unit> sync(final SyncRequest request) {
        throw null;
    }

    public ListenableFuture<Unit> handleInputEvent(final Uri uri, final InputEvent event) {
        // A null uri throws here, before any coroutine starts, so the caller gets the exception
        // directly rather than through the future.
        uri.getClass();
        return TypeUtils.deferredToFuture(CoroutineLauncher.async(ImageUtils.newScope(ComputeDispatcher.INSTANCE), null, null,
                new PipelineTask(this, uri, event, null, 13), 3));
    }

    public ListenableFuture<Unit> handleRequest(final Request2 request) {
        throw null;
    }

    public ListenableFuture<Unit> onRequest(final ActionRequest request) {
        throw null;
    }

    public ListenableFuture<Unit> handleUri(final Uri uri) {
        // As in handleInputEvent, the null check runs before launch, so a null uri never reaches
        // the coroutine.
        uri.getClass();
        return TypeUtils.deferredToFuture(CoroutineLauncher.async(ImageUtils.newScope(ComputeDispatcher.INSTANCE), null, null,
                new CoroutineTask(this, uri, null, 16), 3));
    }

    public ListenableFuture<Unit> onCompleted(final EmptyBase event) {
        throw null;
    }
}
