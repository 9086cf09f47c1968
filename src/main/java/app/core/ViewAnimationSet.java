/*
 * Groups view animators so they can be started and cancelled together. At start, a shared start
 * delay, interpolator and listener adapter are applied to each animator. The started flag makes a
 * repeated start or cancel do nothing.
 */
package app.core;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.util.ArrayList;

public final class ViewAnimationSet {
   public final VisibilityTask listenerAdapter;
   public ViewPropertyAnimatorListener listener;
   public final ArrayList animators;
   public long startDelay = -1L;
   public Interpolator interpolator;
   public boolean started;

   public ViewAnimationSet() {
      this.listenerAdapter = new VisibilityTask(this);
      this.animators = new ArrayList();
   }

   public final void start() {
      if (this.started) {
         return;
      }
      ArrayList animators = this.animators;
      int size = animators.size();
      for (int i = 0; i < size; i++) {
         ViewPropertyAnimatorCompat it = (ViewPropertyAnimatorCompat) animators.get(i);
         // A negative value means no value was set.
         if (this.startDelay >= 0L) {
            it.setStartDelay(this.startDelay);
         }
         if (this.interpolator != null) {
            it.setInterpolator(this.interpolator);
         }

         // The adapter, which holds a reference to this set, is attached to each animator in place
         // of the listener, and only when a listener has been set.
         if (this.listener != null) {
            it.setListener(this.listenerAdapter);
         }

         it.start();
      }

      // Animators added after this point do not run until cancel clears the flag and start is
      // called again.
      this.started = true;
   }

   public final void cancel() {
      if (!this.started) {
         return;
      }

      ArrayList animators = this.animators;
      int size = animators.size();
      for (int i = 0; i < size; i++) {
         ((ViewPropertyAnimatorCompat) animators.get(i)).cancel();
      }

      // Clearing the flag lets a later start run every animator again with the current settings.
      this.started = false;
   }
}
