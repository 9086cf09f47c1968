/*
 * Links a camera control to a session controller as a state observer. A non-null update detaches
 * the control, sets it up again on the dispatcher's scope and pushes the new request. A reset
 * fails any pending AF and AE results under the control's lock, then detaches the control.
 */
package app.core;

import kotlin.Unit;

public final class CameraControlSession implements StateObserver {
    public final CameraControl cameraControl;
    public final MainThreadDispatcher config;
    public final SessionController controller;
    public Fetcher callback;

    public CameraControlSession(CameraControl cameraControl, MainThreadDispatcher config, SessionController controller) {
        this.cameraControl = cameraControl;
        this.config = config;
        this.controller = controller;
    }

    @Override
    public final void onUpdate(Fetcher callback) {
        this.callback = callback;
        if (callback != null) {
            // Detach runs before setup, so each non-null update starts from a detached control; a
            // null update only clears the stored callback.
            this.controller.detach(this.cameraControl);
            this.controller.setup(this.cameraControl, this.config.scope);
            this.cameraControl.updateRequest(callback, false);
        }
    }

    @Override
    public final void reset() {
        CameraControl control = this.cameraControl;
        // Each pending result is cleared from the control before it is failed, all under the
        // control's lock, so other code holding that lock never finds a failed entry still stored.
        synchronized (control.lock) {
            Buffer2 existing = control.pendingAf;
            if (existing != null) {
                control.pendingAf = null;
                existing.completeExceptionally(new InactiveException("The camera control has became inactive."));
            }
            Buffer2 existing2 = control.pendingAe;
            if (existing2 != null) {
                control.pendingAe = null;
                existing2.completeExceptionally(new InactiveException("The camera control has became inactive."));
            }
            Unit unit = Unit.INSTANCE;
        }
        // Detaching happens after the lock is released.
        this.controller.detach(this.cameraControl);
    }
}
