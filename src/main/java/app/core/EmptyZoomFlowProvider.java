package app.core;

import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

import kotlin.Unit;

public final class EmptyZoomFlowProvider implements ZoomController {
    /**
     * This is a one-element list holding the sensor active array size key.
     */
    public static final List activeArraySizes = ListUtils.singletonList(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);


    @Override
    public final float getStartScale() {
        return 1.0F;
    }


    @Override
    public final AsyncRequestSource animateShow(RequestBuilder scaleBuilder) {
        return ValidationUtils.completedWith(Unit.INSTANCE);
    }


    @Override
    public final float getEndScale() {
        return 1.0F;
    }


    @Override
    public final AsyncRequestSource animateHide(RequestBuilder scaleBuilder) {
        return ValidationUtils.completedWith(Unit.INSTANCE);
    }
}
