/*
 * Slides a view held by an ActionBarOverlayLayout vertically. Mode 0 returns it to translationY 0,
 * and any other mode moves it up by its own height. Both first call the layout's else_() and keep
 * the returned ViewPropertyAnimator on the layout.
 */
package app.core;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimationRunnable implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout layout;

    public ActionBarAnimationRunnable(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.mode = i;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.layout.else_();
                this.layout.R = this.layout.v.animate().translationY(0.0f).setListener(this.layout.S);
                return;
            default:
                this.layout.else_();
                // The height is read when the runnable runs, so a view that has not been laid out
                // yet has height 0 and does not move.
                this.layout.R = this.layout.v.animate().translationY(-this.layout.v.getHeight()).setListener(this.layout.S);
                return;
        }
    }
}
