/*
 * Describes a groupable camera feature that asks for a fixed frame rate and reports FPS_RANGE as
 * its internal feature type.
 */
package app.core;

import android.util.Range;

public final class FpsRangeFeature extends androidx.camera.core.featuregroup.GroupableFeature {
    public static final Range FPS_RANGE;
    public final int minFps;
    public final int maxFps;
    public final androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal type;

    static {
        Integer num = 30;
        // A shared range whose lower and upper bounds are both 30.
        FPS_RANGE = new Range(num, num);
    }

    public FpsRangeFeature() {
        // Both bounds are set to the same value, so each instance asks for a constant 60 rather
        // than a span.
        int i = 60;
        this.minFps = i;
        this.maxFps = i;
        this.type = androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal.FPS_RANGE;
    }

    @Override
    public final androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal getFeatureTypeInternal() {
        return this.type;
    }

    @Override
    public final String toString() {
        // Produces, for example, FpsRangeFeature(minFps=60, maxFps=60); the type field is left
        // out.
        StringBuilder sb = new StringBuilder();
        sb.append("FpsRangeFeature(minFps=");
        sb.append(this.minFps);
        sb.append(", maxFps=");
        sb.append(this.maxFps);
        sb.append(')');
        return sb.toString();
    }
}
