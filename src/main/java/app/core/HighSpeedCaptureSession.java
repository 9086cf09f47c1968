package app.core;

import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.os.Handler;

public final class HighSpeedCaptureSession extends CaptureSessionWrapper {
   public final CameraConstrainedHighSpeedCaptureSession session;

   public HighSpeedCaptureSession(SessionOwner owner, CameraConstrainedHighSpeedCaptureSession session, EventRegistry registry, Handler handler) {
      super(owner, session, registry, handler);
      this.session = session;
   }

   @Override
   public Object getCameraService(ClassReference type) {
      // Asking for the high-speed session type returns the typed session directly; any other type
      // falls through to the wrapper.
      return type.equals(ReflectionUtils.wrap(CameraConstrainedHighSpeedCaptureSession.class)) ? this.session : super.getCameraService(type);
   }
}
