/*
 * Fades a ScrollIndicator's two thumbs together: each animation frame turns the animator's float
 * value into a 0–255 alpha, applies it to both thumbs and invalidates the owning view so the
 * change is redrawn.
 */
package app.core;

import android.animation.ValueAnimator;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScrollIndicator owner;

    public AlphaAnimatorListener(ScrollIndicator owner) {
        this.owner = owner;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Expects the animator to yield Float values; 0.5 gives 127 because the cast truncates
        // 127.5.
        int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
        ScrollIndicator scrollIndicator = this.owner;
        scrollIndicator.verticalThumb.setAlpha(alpha);
        scrollIndicator.horizontalThumb.setAlpha(alpha);
        scrollIndicator.view.invalidate();
    }
}
