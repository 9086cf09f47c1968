package app.core;

public abstract class CameraTypeMap {
    /**
     * Indexed by CameraCaptureType ordinal and holds case numbers 1 to 6. Ordinals not listed
     * below stay 0.
     */
    public static final int[] $SwitchMap$app$core$CameraCaptureType;

    static {
        // Each entry is guarded in case the constant is missing at runtime.
        int[] ordinals = new int[CameraCaptureType.values().length];
        try {
            ordinals[CameraCaptureType.PREVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CameraCaptureType.IMAGE_CAPTURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CameraCaptureType.IMAGE_ANALYSIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CameraCaptureType.VIDEO_CAPTURE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CameraCaptureType.STREAM_SHARING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CameraCaptureType.UNDEFINED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after every entry is filled, so readers never see a partly built table.
        $SwitchMap$app$core$CameraCaptureType = ordinals;
    }
}
