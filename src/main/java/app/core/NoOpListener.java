package app.core;

import app.core.cl0;

/**
 * Ignores every callback. handleEvent only null-checks its arguments and always returns false.
 */
public final class NoOpListener implements ViewCallbacks {
    @Override // app.core.ViewCallbacks
    public final boolean handleEvent(cl0 deferrableSurface, Emitter emitter) {
        deferrableSurface.getClass();
        emitter.getClass();
        return false;
    }

    @Override
    public final void bindModel(BindingModel model) {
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
