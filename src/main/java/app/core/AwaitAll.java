/*
 * Suspends one coroutine until every deferred in the array has completed. await starts each
 * deferred and attaches a completion handler to it; all handlers share this object and one
 * cancellable continuation. Once every handler exists, a single DisposeHandlersOnCancel that holds
 * them all is stored in each one. That lets one call detach every handler, either at once if the
 * wait already finished or later if the continuation is cancelled.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;

public final class AwaitAll {

    public final AsyncRequestSource[] deferreds;

    /**
     * Lets the volatile counter below be changed atomically by name, without wrapping it in an
     * AtomicInteger.
     */
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(AwaitAll.class, "notCompletedCount$volatile");

    private volatile int notCompletedCount$volatile;

    public AwaitAll(AsyncRequestSource[] deferreds) {
        this.deferreds = deferreds;
        // The count of deferreds still pending starts at the array length.
        this.notCompletedCount$volatile = deferreds.length;
    }

    public final Object await(AbstractCoroutine abstractCoroutine) {
        Continuation3 cont = new Continuation3(1, CoroutineIntrinsicsKt.intercepted(abstractCoroutine));
        cont.initCancellability();
        AsyncRequestSource[] deferreds = this.deferreds;
        int length = deferreds.length;
        DisposableHandle[] nodes = new DisposableHandle[length];
        for (int i = 0; i < length; i++) {
            AsyncRequestSource asyncRequestSource = deferreds[i];
            ((Cancellable3) asyncRequestSource).start();
            DisposableHandle disposableHandle = new DisposableHandle(this, cont);
            disposableHandle.handle = ContextCompat.invokeOnCompletion(asyncRequestSource, true, disposableHandle);
            Unit unit = Unit.INSTANCE;
            nodes[i] = disposableHandle;
        }
        DisposeHandlersOnCancel disposeHandlersOnCancel = new DisposeHandlersOnCancel(nodes);
        // The disposer is stored only after the loop above, because it needs the complete nodes
        // array.
        for (int index = 0; index < length; index++) {
            DisposableHandle node = nodes[index];
            node.getClass();
            // A volatile write, so a handler running on another thread sees the disposer.
            UnsafeAccess.UNSAFE.putObjectVolatile(node, DisposableHandle.DISPOSER_OFFSET, disposeHandlersOnCancel);
        }
        // If the continuation already left the not-completed state while handlers were being
        // attached, no cancellation will come later, so every handler is detached here; otherwise
        // detaching waits for cancellation.
        if (!(cont.getState() instanceof NotCompletedState)) {
            disposeHandlersOnCancel.disposeAll();
        } else {
            cont.invokeOnCancellation(disposeHandlersOnCancel);
        }
        Object object = cont.getResult();
        CoroutineState2 suspended = CoroutineState2.COROUTINE_SUSPENDED;
        return object;
    }
}
