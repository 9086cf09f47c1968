/*
 * Eases out with a quintic curve, f(t) = (t-1)^5 + 1, so f(0) = 0, f(1) = 1 and f(0.5) = 0.96875.
 */
package app.core;

import android.view.animation.Interpolator;

public final class EaseOutInterpolator implements Interpolator {

    public final int type;

    public EaseOutInterpolator(int type) {
        this.type = type;
    }

    @Override
    public float getInterpolation(float input) {
        float v = input - 1.0f;

        return v * v * v * v * v + 1.0f;
    }
}
