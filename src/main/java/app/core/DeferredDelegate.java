/*
 * Forwards cancel, completion and value calls straight to the wrapped CloseableHelper once ready
 * is true, and before that wraps each call in a task and adds it to pending. subscribe has no fast
 * path of its own and always goes through runWhenReady. runWhenReady is the one place where tasks
 * are queued.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class DeferredDelegate extends CloseableHelper {
   public final CloseableHelper delegate;
   public List pending = new ArrayList();
   /**
    * Read without the lock on the fast paths of cancel and the deliver methods; volatile makes a
    * write from another thread visible there.
    */
   public volatile boolean ready;

   public DeferredDelegate(CloseableHelper delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void cancel() {
      if (this.ready) {
         this.delegate.cancel();
         return;
      }
      this.runWhenReady(new CloseTask(5, this));
   }

   @Override
   public final void deliverCompletion(Metadata metadata) {
      if (this.ready) {
         this.delegate.deliverCompletion(metadata);
      } else {
         this.runWhenReady(new DispatchTask(10, this, metadata, false));
      }
   }

   @Override
   public final void deliverValue(Object value) {
      if (this.ready) {
         this.delegate.deliverValue(value);
      } else {
         this.runWhenReady(new DispatchTask(11, this, value, false));
      }
   }

   // Queues the task until the delegate is ready, otherwise runs it at once.
   public final void runWhenReady(Runnable task) {
      // The ready check and the add share this object's lock, but the task runs after the lock is
      // released, so running it never holds the lock.
      synchronized (this) {
         if (!this.ready) {
            this.pending.add(task);
            return;
         }
      }
      task.run();
   }

   @Override
   public final void subscribe(Frame frame, Metadata metadata) {
      // Runs at once only if ready is already true; otherwise the ListenerTask waits in pending
      // like the other calls.
      this.runWhenReady(new ListenerTask(this, frame, metadata, 1));
   }
}
