/*
 * Callbacks for a component tied to a CameraX session: model binding, dismissal, surface events
 * answered with a boolean, and enabled and visible toggles.
 */
package app.core;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

public interface ViewCallbacks {
    void bindModel(SessionConfig.Builder model);
    void onDismiss();
    boolean handleEvent(DeferrableSurface surface, SessionConfig emitter);
    void setEnabled(boolean enabled);
    void setVisible(boolean visible);
}
