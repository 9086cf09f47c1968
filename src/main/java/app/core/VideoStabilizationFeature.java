package app.core;

public final class VideoStabilizationFeature extends AppBootstrap {
    public static final FlashMode2 DEFAULT_MODE = FlashMode2.OFF;
    public final FlashMode2 mode;
    public final QuirkType featureKey = QuirkType.VIDEO_STABILIZATION;

    public VideoStabilizationFeature(FlashMode2 flashMode) {
        // A null mode throws NullPointerException here.
        flashMode.getClass();
        this.mode = flashMode;
    }

    @Override
    public final QuirkType getScheduler() {
        return this.featureKey;
    }

    @Override
    public final boolean isSupported(SensorCharacteristics sensorCharacteristics, EglRequest eglRequest) {
        // OFF and UNSPECIFIED ask nothing of the sensor, so they always pass; ON and PREVIEW each
        // need their own sensor support.
        switch (this.mode) {
            case ON:
                return sensorCharacteristics.supportsStabilization();
            case PREVIEW:
                return sensorCharacteristics.supportsPreviewStabilization();
            case OFF:
            case UNSPECIFIED:
                return true;
            default:
                // Reached by no current constant; return false follows the throw call.
                MultiModeCallback.throwDefault();
                return false;
        }
    }

    public final String toString() {
        return "VideoStabilizationFeature(mode=" + this.mode.name() + ")";
    }
}
