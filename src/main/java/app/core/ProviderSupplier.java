/*
 * Fetches one of three CameraProviders surfaces each time it is invoked, picked by the index fixed
 * at construction.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {
   public final int index;
   public final CameraProviders owner;

   public ProviderSupplier(CameraProviders owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      CameraProviders owner = this.owner;
      switch (index) {
         case 0:
            return owner.previewSurface.get();
         case 1:
            return owner.captureSurface.get();
         // Any index other than 0 or 1 returns imageSurface.
         default:
            return owner.imageSurface.get();
      }
   }
}
