package app.core;

import androidx.camera.core.featuregroup.impl.UseCaseType;

public abstract class CameraTypeMap {
    /**
     * Indexed by UseCaseType ordinal and holds case numbers 1 to 6. Ordinals not listed
     * below stay 0.
     */
    public static final int[] $SwitchMap$app$core$CameraCaptureType;

    static {
        // Each entry is guarded in case the constant is missing at runtime.
        int[] ordinals = new int[UseCaseType.values().length];
        try {
            ordinals[UseCaseType.PREVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[UseCaseType.IMAGE_CAPTURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[UseCaseType.IMAGE_ANALYSIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[UseCaseType.VIDEO_CAPTURE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[UseCaseType.STREAM_SHARING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[UseCaseType.UNDEFINED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after every entry is filled, so readers never see a partly built table.
        $SwitchMap$app$core$CameraCaptureType = ordinals;
    }
}
