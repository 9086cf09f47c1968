/*
 * Records once, at construction, whether CameraX reports SurfaceOrderQuirk for this device.
 */
package app.core;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

public final class SurfaceOrderChecker {
  public final boolean surfaceOrderQuirkPresent;
  
  public SurfaceOrderChecker() {
    this.surfaceOrderQuirkPresent = androidx.camera.core.internal.compat.quirk.DeviceQuirks.get(SurfaceOrderQuirk.class) != null;
  }
}
