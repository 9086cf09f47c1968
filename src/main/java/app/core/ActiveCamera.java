/*
 * Wraps a camera state with a reference count so one camera can be shared. acquire hands out a
 * CounterHandle while the counted state is open, and the first holder cancels any pending release
 * job. swapSession installs a new Session, closes the one it replaces, and starts the session's
 * task on the camera's executor while the session keeps the handle. release closes the counted
 * state and then the camera, and the constructor also starts a block in the given scope.
 */
package app.core;

import java.util.Set;

import kotlin.Unit;
import kotlin.text.CharsKt;

public final class ActiveCamera {
    public final CameraState2 camera;
    public final Set observers;
    public final RefCountedState refState;
    public Session pendingSession;

    public ActiveCamera(CameraState2 camera, Set observers, Result3 scope, DispatchFunction releaseAction) {
        camera.getClass();
        observers.getClass();
        scope.getClass();
        this.camera = camera;
        this.observers = observers;
        this.refState = new RefCountedState(scope, new MultiplexLambda(releaseAction, 0, this));
        CoreHelpers.startDeferredDefaults(scope, null, null, new SuspendBlock2(this, null, 0), 3);
    }

    public final Object awaitReady(Continuation3 continuation) {
        // Suspends until the executor's state passes the filter; any result that is not the
        // suspension marker is reported as Unit.
        Object await = Await.await(this.camera.executor, new StateFilterLambda(2, null, 1), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (await != coroutineSingletons) {
            await = Unit.INSTANCE;
        }
        return await == coroutineSingletons ? await : Unit.INSTANCE;
    }

    public final void release() {
        this.refState.release();
        this.camera.close();
    }

    public final CounterHandle acquire() {
        RefCountedState refState = this.refState;
        // The closed check and the count bump happen under one lock, so once the state is closed
        // callers get null instead of a handle.
        synchronized (refState.lock) {
            if (refState.closed) {
                return null;
            }
            // The first holder cancels any pending release.
            if (++refState.count == 1) {
                CancelHandle pendingRelease = (PendingJob) refState.pendingRelease;
                if (pendingRelease != null) {
                    pendingRelease.cancel(null);
                }
                refState.pendingRelease = null;
            }
        }
        return new CounterHandle(refState);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActiveCamera(cameraId=");
        sb.append(CameraIdsKt.format(this.camera.id)).append(")@");
        String num = Integer.toString(hashCode(), CharsKt.checkRadix(16));
        num.getClass();
        sb.append(num);
        return sb.toString();
    }

    public final Unit swapSession(Session session, CounterHandle counterRef) {
        // The old session is replaced in the field before it is closed, so close runs on a session
        // this object no longer holds.
        Session session2 = this.pendingSession;
        this.pendingSession = session;
        if (session2 != null) {
            session2.close(null);
        }
        CameraExecutor executor = this.camera.executor;
        synchronized (session.lock) {
            // On an already released session the handle is closed at once, giving its count back;
            // otherwise the session keeps it next to its new job.
            if (session.released) {
                counterRef.close();
                return Unit.INSTANCE;
            }
            session.job = CoreHelpers.startDeferredDefaults(session.scope, null, null, new CoroutineTask(executor, session, null, 29), 3);
            session.handle = counterRef;
            return Unit.INSTANCE;
        }
    }
}
