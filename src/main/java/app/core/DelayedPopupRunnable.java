/*
 * Work posted for a BackCallbackListener. Kind 0 closes the panels recorded in its pendingFlags
 * and resets its shown state. Any other kind shows its popup window and reveals the decor view,
 * fading it in when possible.
 */
package app.core;

import android.view.View;

public final class DelayedPopupRunnable implements Runnable {
  public final int kind;
  public final BackCallbackListener owner;

  public DelayedPopupRunnable(BackCallbackListener outerInstance, int i) {
    this.kind = i;
    owner = outerInstance;
  }

  @Override
  public final void run() {
    int i = kind;
    BackCallbackListener outer = owner;
    switch (i) {
      default:
        outer.popupWindow.showAtLocation(outer.decorView, 55, 0, 0);
        AnimatorHelper delayedAnim = outer.animator;
        // Any animator already running is cancelled first, so it no longer drives the alpha.
        if (delayedAnim != null) {
          delayedAnim.cancel();
        }
        if (outer.animated) {
          View view = outer.anchorView;
          // Fading needs a laid-out anchor. Otherwise, or when animation is off, the view is made
          // opaque and visible at once.
          if (view != null && view.isLaidOut()) {
            outer.decorView.setAlpha(0.0f);
            AnimatorHelper anim = ViewAnimations.animate(outer.decorView);
            anim.alpha(1.0f);
            outer.animator = anim;
            anim.setListener(new AnimationListener(0, this));
            return;
          }
        }
        outer.decorView.setAlpha(1.0f);
        outer.decorView.setVisibility(0);
        return;
      case 0:
        // Each flag bit maps to one panel; all the bits are cleared together afterwards.
        if ((outer.pendingFlags & 1) != 0) {
          outer.closePanel(0);
        }
        if ((outer.pendingFlags & 4096) != 0) {
          outer.closePanel(108);
        }
        outer.shown = false;
        outer.pendingFlags = 0;
        return;
    }
  }
}
