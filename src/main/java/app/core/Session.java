/*
 * Exposes a camera's lens facing and sensor rotation, and answers typed lookups, on top of one
 * CameraInfo2 holder. getCount maps LENS_FACING to 0, 1 or 2, and getItemAt combines that facing
 * with SENSOR_ORIENTATION to turn a rotation index into a relative rotation. transform answers
 * requests for Builder, CameraInfo2 and CameraMetadata, and passes every other token to the
 * characteristics reader; the Builder comes from a lazy value created on first request.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;

public final class Session implements StatusSource, Transformer2 {
    public final CameraInfo2 cameraHolder;
    public final kotlin.Lazy lazyCameraInfo;

    public Session(CameraInfo2 cameraInfo2) {
        this.cameraHolder = cameraInfo2;
        InitRequest initRequest = new InitRequest(23, this);
        this.lazyCameraInfo = kotlin.LazyKt.lazy(initRequest);
    }

    @Override
    public final int getDefaultValue() {
        // The default value is the relative rotation for index 0.
        return getItemAt(0);
    }

    @Override
    public final int getCount() {
        CameraProperties cameraInfo = this.cameraHolder.info;
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
        key.getClass();
        Object facing = ((CameraCharacteristicsReader) cameraInfo).get(key);
        // A missing LENS_FACING value fails here rather than falling back to a default.
        facing.getClass();
        switch (((Number) facing).intValue()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                // Unknown facing codes are reported through requireArgument; 0 is returned only if
                // that call returns normally.
                Preconditions2.requireArgument(MessageText.join("The specified lens facing integer ", ((Number) facing).intValue(), " can not be recognized."));
                return 0;
        }
    }

    @Override
    public final int getItemAt(int index) {
        boolean facingBack;
        CameraProperties cameraInfo = this.cameraHolder.info;
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_ORIENTATION;
        key.getClass();
        Object orientation = ((CameraCharacteristicsReader) cameraInfo).get(key);
        orientation.getClass();
        int sensorOrientation = ((Number) orientation).intValue();
        int degrees = RepeatingController.rotationDegrees(index);
        // Facing code 1, the back-facing lens in camera2, passes true to relativeRotation; codes 0
        // and 2 both pass false.
        if (1 == getCount()) {
            facingBack = true;
        } else {
            facingBack = false;
        }
        return RepeatingController.relativeRotation(degrees, sensorOrientation, facingBack);
    }

    @Override
    public final Object transform(ClassToken l) {
        if (l.equals(ClassTokens.wrap(Builder.class))) {
            Builder value = (Builder) this.lazyCameraInfo.getValue();
            value.getClass();
            return value;
        }
        if (l.equals(ClassTokens.wrap(CameraInfo2.class))) {
            return this.cameraHolder;
        }
        if (l.equals(ClassTokens.wrap(CameraMetadata.class))) {
            CameraProperties cameraInfo = this.cameraHolder.info;
            cameraInfo.getClass();
            return cameraInfo;
        }
        // Any other token is left to the characteristics reader's own transform.
        return ((CameraCharacteristicsReader) this.cameraHolder.info).transform(l);
    }
}
