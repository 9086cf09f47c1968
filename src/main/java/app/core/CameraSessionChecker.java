/*
 * Answers whether a camera session configuration is supported by asking a CameraDeviceSetup, which
 * the constructor gets from CameraManager for one camera id. The answer comes back as a ParseError
 * whose first value is 1 for supported and 2 for unsupported. Any throwable, checked
 * CameraAccessException included, passes through rethrow unchanged and is not wrapped.
 */
package app.core;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.SessionConfiguration;

public final class CameraSessionChecker implements CaptureSession {

  public final CameraDevice.CameraDeviceSetup setup;

  @Override
  public final ParseError checkSessionConfiguration(final SessionConfiguration sessionConfig) {
    try {
      // Here 1 means supported and 2 means unsupported; the second ParseError argument is always
      // 1.
      final int supported = this.setup.isSessionConfigurationSupported(sessionConfig) ? 1 : 2;
      final String property = System.getProperty("ro.build.date.utc");
      if (property != null) {
        try {
          Long.parseLong(property);
        } catch (final NumberFormatException ignored) {
        }
      }
      return new ParseError(supported, 1);
    } catch (final Throwable thrown) {
      // rethrow always throws, and its RuntimeException return type lets this line be written as a
      // throw, so no return statement is needed after it.
      throw rethrow(thrown);
    }
  }

  public CameraSessionChecker(final CameraManager cameraManager, final String cameraId) throws CameraAccessException {
    CameraDevice.CameraDeviceSetup setup;
    // getCameraDeviceSetup may throw CameraAccessException, which is why the constructor declares
    // it.
    setup = cameraManager.getCameraDeviceSetup(cameraId);
    this.setup = setup;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
