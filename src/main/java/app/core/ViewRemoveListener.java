/*
 * Animator listener that finishes an item animation for its owner. When an animation ends, it
 * detaches itself, reports the item as finished, drops the item from the owner's list of running
 * removals or additions, and asks the owner to dispatch pending work. If an add animation is
 * cancelled, the view's alpha is restored.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewRemoveListener extends AnimatorListenerAdapter {
   // 0 tracks a remove animation, 1 an add animation.
   public final int mode;
   public final ItemAnimatorImpl owner;
   public final ViewPropertyAnimator animator;
   public final ViewHolderItem item;
   public final View view;

   /**
    * The two constructors differ only in the order of the animator and view arguments; this one,
    * with the animator first, selects mode 0.
    */
   public ViewRemoveListener(ItemAnimatorImpl owner, ViewHolderItem item, ViewPropertyAnimator animator, View view) {
      super();
      this.mode = 0;
      this.owner = owner;
      this.item = item;
      this.animator = animator;
      this.view = view;
   }

   /**
    * With the view before the animator, mode 1 is selected.
    */
   public ViewRemoveListener(ItemAnimatorImpl owner, ViewHolderItem item, View view, ViewPropertyAnimator animator) {
      super();
      this.mode = 1;
      this.owner = owner;
      this.item = item;
      this.view = view;
      this.animator = animator;
   }

   @Override
   public void onAnimationCancel(Animator animation) {
      switch (this.mode) {
         case 1:
            // A cancelled add animation resets alpha to 1 so the view is fully visible; other
            // modes fall through to the default handling.
            this.view.setAlpha(1.0F);
            return;
         default:
            super.onAnimationCancel(animation);
            return;
      }
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      switch (this.mode) {
         case 0:
            // The listener is cleared first, so a later animation on the same ViewPropertyAnimator
            // does not call back into this object.
            this.animator.setListener(null);
            // The removed view's alpha is reset to 1 before the item is reported finished.
            this.view.setAlpha(1.0F);
            this.owner.dispatchFinished(this.item);
            this.owner.removeAnimations.remove(this.item);
            // Pending work is dispatched last, after the item has left the owner's list, so the
            // owner sees the updated state.
            this.owner.dispatchPending();
            return;
         default:
            this.animator.setListener(null);
            this.owner.dispatchFinished(this.item);
            this.owner.addAnimations.remove(this.item);
            this.owner.dispatchPending();
            return;
      }
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      this.owner.getClass();
   }
}
