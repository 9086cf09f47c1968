/*
 * Camera zoom animation contract: showing and hiding each run through a request control and return
 * a Deferred to await, and the two getters report the start and end scales.
 */
package app.core;

import androidx.camera.camera2.impl.UseCaseCameraRequestControl;
import kotlinx.coroutines.Deferred;

public interface ZoomController {
    Deferred animateHide(UseCaseCameraRequestControl scope);

    Deferred animateShow(UseCaseCameraRequestControl scope);

    float getEndScale();

    float getStartScale();
}
