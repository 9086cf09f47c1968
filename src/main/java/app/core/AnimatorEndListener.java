/*
 * Settles the fast scroller's state when its fade animation finishes, and ignores the end callback
 * that follows a cancel.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
/**
 * Set by onAnimationCancel and cleared on the next end callback, because Android calls
 * onAnimationEnd after onAnimationCancel.
 */
public boolean cancelled = false;
public final FastScroller host;

    public AnimatorEndListener(FastScroller host) {
        this.host = host;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) {
            cancelled = false;
            return;
        }
        // The animated value at the end gives the direction: 0 means the fade ran to fully
        // transparent.
        if ((float) host.fadeAnimator.getAnimatedValue() == 0) {
            // Faded out: hidden state.
            host.state = 0;
            host.setState(0);
        } else {
            // Faded in: visible state.
            host.state = 2;
            host.recyclerView.invalidate();
        }
    }
}
