/*
 * Android camera capture session that also keeps the constrained high-speed session it was built
 * from. unwrapAs returns that session when the requested Kotlin class equals ReflectionUtils.wrap
 * of the high-speed session's Java class, and otherwise defers to the base class.
 */
package app.core;

import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.os.Handler;

import androidx.camera.camera2.pipe.compat.AndroidCameraCaptureSession;
import androidx.camera.camera2.pipe.compat.CameraDeviceWrapper;
import androidx.camera.camera2.pipe.internal.CameraErrorListener;

import kotlin.reflect.KClass;

public final class HighSpeedCaptureSession extends AndroidCameraCaptureSession {
   public final CameraConstrainedHighSpeedCaptureSession session;

   public HighSpeedCaptureSession(CameraDeviceWrapper owner, CameraConstrainedHighSpeedCaptureSession session, CameraErrorListener registry, Handler handler) {
      super(owner, session, registry, handler);
      this.session = session;
   }

   @Override
   public Object unwrapAs(KClass type) {
      return type.equals(ReflectionUtils.wrap(CameraConstrainedHighSpeedCaptureSession.class)) ? this.session : super.unwrapAs(type);
   }
}
