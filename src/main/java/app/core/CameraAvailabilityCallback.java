/*
 * Adapts CameraManager availability callbacks into app events in one of two modes chosen by the
 * constructor. In mode 0 it watches only the camera id of a CameraSession and hands
 * CameraAvailable, CameraUnavailable or priority-change events to a HandlerJob. In mode 1 it
 * forwards every camera id's status change to a CameraDeviceProvider along with the HandlerJob.
 */
package app.core;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    // 0: watches the camera of a CameraSession, 1: reports every camera to a CameraDeviceProvider
    public final int variant;
    public final HandlerJob dispatcher;
    /**
     * Holds a CameraSession in variant 0 and a CameraDeviceProvider in variant 1; each callback
     * casts it according to variant.
     */
    public final Object source;

    public CameraAvailabilityCallback(HandlerJob dispatcher, CameraSession cameraSession) {
        this.variant = 0;
        this.dispatcher = dispatcher;
        this.source = cameraSession;
    }

    @Override
    public void onCameraAccessPrioritiesChanged() {
        // Variant 1 has no handling of its own here and falls back to the framework default.
        switch (this.variant) {
            case 0:
                HandlerJob handlerJob = this.dispatcher;
                ImageUtils.invokeSafely(handlerJob, CameraPrioritiesChangedEvent.INSTANCE);
                return;
            default:
                super.onCameraAccessPrioritiesChanged();
                return;
        }
    }

    @Override
    public final void onCameraAvailable(String str) {
        // Throws NullPointerException on a null camera id before any branch runs.
        str.getClass();
        switch (this.variant) {
            case 0:
                HandlerJob handlerJob = this.dispatcher;
                CameraSession cameraSession = (CameraSession) this.source;
                // In variant 0, ids of other cameras are ignored, so only the session's own camera
                // produces an event.
                if (str.equals(cameraSession.cameraId)) {
                    CameraIdsKt.remember(str);
                    ImageUtils.invokeSafely(handlerJob, new CameraAvailable(str));
                    return;
                }
                return;
            default:
                ((CameraDeviceProvider) this.source).notifyStatus(this.dispatcher, str, true);
                return;
        }
    }

    @Override
    public final void onCameraUnavailable(String str) {
        str.getClass();
        switch (this.variant) {
            case 0:
                HandlerJob handlerJob = this.dispatcher;
                CameraSession cameraSession = (CameraSession) this.source;
                if (str.equals(cameraSession.cameraId)) {
                    CameraIdsKt.remember(str);
                    ImageUtils.invokeSafely(handlerJob, new CameraUnavailable(str));
                    return;
                }
                return;
            default:
                ((CameraDeviceProvider) this.source).notifyStatus(this.dispatcher, str, false);
                return;
        }
    }

    public CameraAvailabilityCallback(CameraDeviceProvider cameraDeviceProvider, HandlerJob handlerJob) {
        this.variant = 1;
        this.source = cameraDeviceProvider;
        this.dispatcher = handlerJob;
    }
}
