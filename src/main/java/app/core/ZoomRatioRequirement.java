/*
 * Sets and clears a fixed zoom ratio of 1.0 through a camera request control, checked against the
 * zoom range given at construction. animateHide sets the zoom ratio key. On API 34 and later it
 * also sets the override when the camera metadata reports zoom override support. animateShow
 * removes the zoom key and, on API 34 and later, the override key.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Range;

import androidx.camera.camera2.compat.Api34Compat;
import androidx.camera.camera2.impl.CameraProperties;
import androidx.camera.camera2.impl.UseCaseCameraKt;
import androidx.camera.camera2.impl.UseCaseCameraRequestControl;
import androidx.camera.camera2.pipe.CameraMetadata;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.Deferred;

public final class ZoomRatioRequirement implements ZoomController {
    public final CameraProperties characteristics;
    public final Range zoomRange;

    public ZoomRatioRequirement(CameraProperties cameraInfo2, Range range) {
        this.characteristics = cameraInfo2;
        this.zoomRange = range;
    }

    @Override // app.core.ZoomController
    public final Deferred animateHide(UseCaseCameraRequestControl fetcher) {
        fetcher.getClass();
        // The end scale is the range's lower bound and the start scale its upper bound. A range of
        // 0.6 to 10 passes the check below, while 2.0 to 10 throws IllegalArgumentException.
        float endScale = getEndScale();
        // A zoom ratio of 1.0 must lie within the supported range.
        if (1.0f <= getStartScale() && endScale <= 1.0f) {
            Map linkedMap = MapsKt.mutableMapOf(new Pair[]{new Pair(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(1.0f))});
            int i = Build.VERSION.SDK_INT;
            // The SDK level is checked before the metadata is read, so older devices send only the
            // zoom ratio.
            if (i >= 34) {
                CameraMetadata.Companion cameraChecks = CameraMetadata.Companion;
                CameraMetadata cDevice = this.characteristics.getMetadata();
                cameraChecks.getClass();
                if (i >= 34 && cameraChecks.getSupportsZoomOverride(cDevice)) {
                    Api34Compat.setSettingsOverrideZoom(linkedMap);
                }
            }
            // The parameters go out with the default type and the default option priority, and the
            // control's Deferred is returned.
            return fetcher.setParametersAsync(linkedMap, UseCaseCameraRequestControl.Type.DEFAULT, UseCaseCameraKt.getDefaultOptionPriority());
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override // app.core.ZoomController
    public final Deferred animateShow(UseCaseCameraRequestControl fetcher) {
        fetcher.getClass();
        ArrayList list = CollectionUtils2.newArrayList(new CaptureRequest.Key[]{CaptureRequest.CONTROL_ZOOM_RATIO});
        // On API 34 and later the override key is always included in the removal, even when
        // animateHide never set it.
        if (Build.VERSION.SDK_INT >= 34) {
            list.add(CaptureRequest.CONTROL_SETTINGS_OVERRIDE);
        }
        return fetcher.removeParametersAsync(list, UseCaseCameraRequestControl.Type.DEFAULT);
    }

    @Override // app.core.ZoomController
    public final float getEndScale() {
        Comparable lower = this.zoomRange.getLower();
        // A null bound throws NullPointerException here, before the float conversion.
        lower.getClass();
        return ((Number) lower).floatValue();
    }

    @Override // app.core.ZoomController
    public final float getStartScale() {
        Comparable upper = this.zoomRange.getUpper();
        // Same null check for the upper bound, which getStartScale reports.
        upper.getClass();
        return ((Number) upper).floatValue();
    }
}
