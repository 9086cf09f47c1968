/*
 * Immutable pair of minimum and maximum zoom ratios, with equality, hashing and a string form that
 * also include the fixed ratio.
 */
package app.core;

// The zoom ratio itself is always 1.0; only the bounds vary.
public final class ZoomValue {
    public final float minZoomRatio;
    public final float maxZoomRatio;

    public ZoomValue(float minZoomRatio, float maxZoomRatio) {
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ZoomValue) {
                ZoomValue zoomValue = (ZoomValue) o;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
                // matching the Float.hashCode values used below.
                if (Float.compare(1.0F, 1.0F) == 0
                        && Float.compare(minZoomRatio, zoomValue.minZoomRatio) == 0
                        && Float.compare(maxZoomRatio, zoomValue.maxZoomRatio) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed ratio still seeds the hash, so equal bounds always give equal hashes, as
        // equals requires.
        int result = Float.hashCode(1.0F) * 31;
        result = (Float.hashCode(minZoomRatio) + result) * 31;
        return Float.hashCode(maxZoomRatio) + result;
    }

    @Override
    public final String toString() {
        return "ZoomValue(zoomRatio=1.0, minZoomRatio=" + minZoomRatio + ", maxZoomRatio=" + maxZoomRatio + ")";
    }
}
