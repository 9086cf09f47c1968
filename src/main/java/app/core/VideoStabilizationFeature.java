/*
 * A CameraX groupable feature for one video stabilization mode, reported under the
 * VIDEO_STABILIZATION feature type. Support is checked against the camera info for the chosen
 * mode. ON needs video stabilization support and PREVIEW needs preview stabilization support. OFF
 * and UNSPECIFIED need nothing from the camera, so they always count as supported.
 */
package app.core;

import androidx.camera.core.SessionConfig;
import androidx.camera.core.featuregroup.GroupableFeature;
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.stabilization.VideoStabilization;

import kotlin.NoWhenBranchMatchedException;

public final class VideoStabilizationFeature extends GroupableFeature {
    /**
     * Stabilization is off unless a feature asks for another mode.
     */
    public static final VideoStabilization DEFAULT_MODE = VideoStabilization.OFF;
    public final VideoStabilization mode;
    public final FeatureTypeInternal featureKey = FeatureTypeInternal.VIDEO_STABILIZATION;

    public VideoStabilizationFeature(VideoStabilization flashMode) {
        // A null mode throws NullPointerException here.
        flashMode.getClass();
        this.mode = flashMode;
    }

    @Override
    public final FeatureTypeInternal getFeatureTypeInternal() {
        return this.featureKey;
    }

    @Override
    public final boolean isSupportedIndividually(CameraInfoInternal sensorCharacteristics, SessionConfig eglRequest) {
        switch (this.mode) {
            case ON:
                return sensorCharacteristics.isVideoStabilizationSupported();
            case PREVIEW:
                return sensorCharacteristics.isPreviewStabilizationSupported();
            case OFF:
            case UNSPECIFIED:
                return true;
            default:
                // Reached by no current constant.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String toString() {
        return "VideoStabilizationFeature(mode=" + this.mode.name() + ")";
    }
}
