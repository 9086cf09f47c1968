/*
 * Callback contract that receives a UseCase when it is added, moved, removed or updated.
 */
package app.core;

import androidx.camera.core.UseCase;

public interface ItemListener {
   void onAdded(UseCase change);

   void onMoved(UseCase change);

   void onRemoved(UseCase change);

   void onUpdated(UseCase change);
}
