/*
 * Wraps EdgeEffect calls and falls back when a call throws. A missing distance reads as 0, a pull
 * is still applied but reports no consumed distance, and construction drops the attributes.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
    public static float getDistanceCompat(EdgeEffect effect) {
        try {
            return effect.getDistance();
        } catch (Throwable ignored) {
            return 0.0f;
        }
    }

    public static float onPullDistanceCompat(EdgeEffect effect, float deltaDistance, float displacement) {
        try {
            return effect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable ignored) {
            // The fallback pull consumes nothing, so 0 is returned.
            effect.onPull(deltaDistance, displacement);
            return 0.0f;
        }
    }

    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
        try {
            return new EdgeEffect(context, attrs);
        } catch (Throwable ignored) {
            return new EdgeEffect(context);
        }
    }
}
