/*
 * Forwards each ImageReader image-available callback to an executor as a TaskRunner task built
 * from the owner, the code 1 and the capture callback, unless the owner is closed.
 */
package app.core;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {
   public final ImageReaderOwner owner;
   public final Executor executor;
   public final CaptureStage callback;

   public ImageAvailableDispatcher(ImageReaderOwner owner, Executor executor, CaptureStage callback) {
      this.owner = owner;
      this.executor = executor;
      this.callback = callback;
   }

   @Override
   public final void onImageAvailable(ImageReader reader) {
      ImageReaderOwner owner = this.owner;
      Executor executor = this.executor;
      CaptureStage callback = this.callback;
      // The closed flag is checked under the owner's lock, so a close made under the same lock
      // before this point stops the task from being queued.
      synchronized(owner.lock) {
         if (!owner.closed) {
            executor.execute(new TaskRunner(owner, 1, callback));
         }
      }
   }
}
