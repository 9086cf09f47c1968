/*
 * Holds one immutable set of stream settings: size, format, camera id, mirror mode, dynamic range,
 * use case, use hint and sensor pixel modes. toString shows the format through
 * StreamFormats.nameOf and the camera through CameraIdsKt.normalizeId, and prints a fixed
 * timestampBase=null that has no matching field.
 */
package app.core;

import android.util.Size;

import java.util.List;

public abstract class CameraConfig3 {
   public final Size size;
   public final int format;
   public final String camera;
   public final StreamSize mirrorMode;
   public final DynamicRangeProfile dynamicRangeProfile;
   public final StreamUseCase streamUseCase;
   public final StreamUseHint streamUseHint;
   /**
    * Stored as passed in, with no copy taken.
    */
   public final List sensorPixelModes;

   public CameraConfig3(Size size, int format, String camera, StreamSize mirrorMode, DynamicRangeProfile dynamicRangeProfile,
         StreamUseCase streamUseCase, StreamUseHint streamUseHint, List sensorPixelModes) {
      this.size = size;
      this.format = format;
      this.camera = camera;
      this.mirrorMode = mirrorMode;
      this.dynamicRangeProfile = dynamicRangeProfile;
      this.streamUseCase = streamUseCase;
      this.streamUseHint = streamUseHint;
      this.sensorPixelModes = sensorPixelModes;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Config(size=");
      builder.append(this.size);
      builder.append(", format=");
      builder.append((Object)StreamFormats.nameOf(this.format));
      builder.append(", camera=");
      String camera = this.camera;
      Object cameraText;
      // A null camera is printed as the text null, so normalizeId is only ever called on a
      // non-null id.
      if (camera == null) {
         cameraText = "null";
      } else {
         cameraText = CameraIdsKt.normalizeId(camera);
      }

      builder.append(cameraText);
      builder.append(", mirrorMode=");
      builder.append(this.mirrorMode);
      builder.append(", timestampBase=null, dynamicRangeProfile=");
      builder.append(this.dynamicRangeProfile);
      builder.append(", streamUseCase=");
      builder.append(this.streamUseCase);
      builder.append(", streamUseHint=");
      builder.append(this.streamUseHint);
      builder.append(", sensorPixelModes=");
      builder.append(this.sensorPixelModes);
      builder.append(')');
      return builder.toString();
   }
}
