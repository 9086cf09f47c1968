/*
 * An animator listener whose behaviour depends on which constructor was used. Mode 0 targets an
 * ActionBarOverlayLayout: when the animation ends or is cancelled, it sets the layout's R field to
 * null and its B field to false. Mode 1 forwards start, end and cancel to an
 * AnimationEventListener's onStart, onEnd and onCancel.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Either 0 or 1, fixed by the constructor; it decides how target is cast in each callback.
     */
    public final int mode;
    public final Object target;

    public OverlayAnimatorListener(ActionBarOverlayLayout actionBarOverlayLayout) {
        this.mode = 0;
        this.target = actionBarOverlayLayout;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // In mode 0, end and cancel run the same reset, so the layout is left in the same state
        // however the animation stops.
        switch (this.mode) {
            case 0:
                ((ActionBarOverlayLayout) this.target).R = null;
                ((ActionBarOverlayLayout) this.target).B = false;
                return;
            default:
                ((AnimationEventListener) this.target).onEnd();
                return;
        }
    }

    public OverlayAnimatorListener(AnimationEventListener listener, View view) {
        this.mode = 1;
        this.target = listener;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // Mode 0 does nothing on start, so it falls back to the adapter's default.
        switch (this.mode) {
            case 1:
                ((AnimationEventListener) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                ((ActionBarOverlayLayout) this.target).R = null;
                ((ActionBarOverlayLayout) this.target).B = false;
                return;
            default:
                ((AnimationEventListener) this.target).onCancel();
                return;
        }
    }
}
