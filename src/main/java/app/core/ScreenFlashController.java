/*
 * Clearable that resets a screen flash. clear logs, cancels and drops any running flash animator,
 * then makes the view fully transparent both directly and through ScreenFlashView.applyAlpha.
 */
package app.core;

import android.animation.ValueAnimator;

public final class ScreenFlashController implements Clearable {
    public final ScreenFlashView flashView;
    public ValueAnimator flashAnimator;

    public ScreenFlashController(ScreenFlashView flashView) {
        this.flashView = flashView;
    }

    @Override
    public final void clear() {
        Log2.error("ScreenFlashView");
        ValueAnimator a = this.flashAnimator;
        if (a != null) {
            a.cancel();
            this.flashAnimator = null;
        }
        ScreenFlashView v = this.flashView;
        v.setAlpha(0f);
        ScreenFlashView.applyAlpha(v, 0f);
    }
}
