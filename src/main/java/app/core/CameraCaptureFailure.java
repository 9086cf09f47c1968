/*
 * Adapts a camera2 CaptureFailure to CameraStateProvider: the failure reason is reported as the
 * priority and whether an image was captured as the active flag, and transform hands back the raw
 * CaptureFailure when asked for that class.
 */
package app.core;

import android.hardware.camera2.CaptureFailure;

import androidx.camera.camera2.pipe.RequestMetadata;

import kotlin.reflect.KClass;

public final class CameraCaptureFailure implements CameraStateProvider {
    public final int reason;
    public final boolean imageCaptured;
    public final CaptureFailure captureFailure;

    public CameraCaptureFailure(RequestMetadata session, CaptureFailure captureFailure) {
        // Calling getClass on a null argument throws NullPointerException before any field is set.
        session.getClass();
        captureFailure.getClass();
        this.captureFailure = captureFailure;
        captureFailure.getFrameNumber();
        this.reason = captureFailure.getReason();
        this.imageCaptured = captureFailure.wasImageCaptured();
    }

    @Override
    public final Object transform(KClass reference) {
        if(reference.equals(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CaptureFailure.class))) {
            return this.captureFailure;
        }
        // Any other requested class yields null.
        return null;
    }

    @Override
    public final int getPriority() {
        return this.reason;
    }

    @Override
    public final boolean isActive() {
        return this.imageCaptured;
    }
}
