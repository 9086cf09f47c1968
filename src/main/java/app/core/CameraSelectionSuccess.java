/*
 * Wraps one ActiveCamera as a Marker8 value whose equality, hash code and text form all come from
 * that camera.
 */
package app.core;

import androidx.camera.camera2.pipe.compat.ActiveCamera;

public final class CameraSelectionSuccess implements Marker8 {
   public final ActiveCamera activeCamera;

   public CameraSelectionSuccess(ActiveCamera activeCamera) {
      this.activeCamera = activeCamera;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CameraSelectionSuccess)) {
         return false;
      } else {
         ActiveCamera camera = this.activeCamera;
         CameraSelectionSuccess success = (CameraSelectionSuccess)other;
         // Equality is reference identity on the wrapped camera, so two instances match only when
         // they hold the very same ActiveCamera object.
         return camera == success.activeCamera;
      }
   }

   @Override
   public final int hashCode() {
      return this.activeCamera.hashCode();
   }

   @Override
   public final String toString() {
      String camera = String.valueOf(this.activeCamera);
      return "Success(activeCamera=" + camera + ")";
   }
}
