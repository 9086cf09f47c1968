package app.core;

import androidx.camera.camera2.pipe.compat.CameraDeviceWrapper;
import androidx.camera.camera2.pipe.compat.CaptureSessionFactory;
import androidx.camera.camera2.pipe.compat.CaptureSessionState;

import java.util.Map;

/**
 * Creates a CaptureSessionFactory.Result from a session, form parameters and config.
 */
public interface SessionFactory {
    CaptureSessionFactory.Result accept(CameraDeviceWrapper ctx, Map formParams, CaptureSessionState owner);
}
