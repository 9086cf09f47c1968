/*
 * A ViewCallbacks implementation that does nothing: every callback is empty and handleEvent
 * reports false.
 */
package app.core;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

public final class NoOpListener implements ViewCallbacks {
    @Override // app.core.ViewCallbacks
    public final boolean handleEvent(DeferrableSurface deferrableSurface, SessionConfig emitter) {
        // getClass() serves as a null check, throwing NullPointerException for a null argument
        // before false is returned.
        deferrableSurface.getClass();
        emitter.getClass();
        return false;
    }

    @Override
    public final void bindModel(SessionConfig.Builder model) {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final void setVisible(boolean z) {
    }
}
