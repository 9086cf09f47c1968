/*
 * A zoom controller that does nothing: both scales are fixed at 1.0, and both animations return a
 * deferred that is already completed with Unit.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.impl.UseCaseCameraRequestControl;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

public final class EmptyZoomFlowProvider implements ZoomController {
    public static final List activeArraySizes = Collections.singletonList(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);


    @Override
    public final float getStartScale() {
        return 1.0F;
    }


    @Override
    public final Deferred animateShow(UseCaseCameraRequestControl scaleBuilder) {
        // The deferred is already complete, so a caller awaiting the show animation resumes at
        // once without suspending.
        return CompletableDeferredKt.CompletableDeferred(Unit.INSTANCE);
    }


    @Override
    public final float getEndScale() {
        return 1.0F;
    }


    @Override
    public final Deferred animateHide(UseCaseCameraRequestControl scaleBuilder) {
        return CompletableDeferredKt.CompletableDeferred(Unit.INSTANCE);
    }
}
