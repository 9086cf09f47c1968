/*
 * Immutable value that pairs a result code with a non-null Surface. Equality, hashing and text are
 * all derived from both fields.
 */
package app.core;

import android.view.Surface;

public final class SurfaceResult {
    public SurfaceResult(int resultCode, Surface surface) {
        mResultCode = resultCode;
        // Null is refused here, so equals, hashCode and toString can use mSurface without null
        // checks.
        if (surface == null) {
            ErrorThrower.failNullPointer("Null surface");
            throw null;
        }
        mSurface = surface;
    }

    public final int mResultCode;
    public final Surface mSurface;

    @Override
    public boolean equals(Object o) {
        if (o != this) {
            if (o instanceof SurfaceResult) {
                SurfaceResult that = (SurfaceResult) o;

                boolean same;
                // Two results are equal only when both the codes match and the surfaces are equal
                // by Surface.equals.
                same = this.mResultCode == that.mResultCode && this.mSurface.equals(that.mSurface);

                if (same) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Mixes both fields in the usual way: (1000003 ^ code) * 1000003 ^ surfaceHash. For
        // example, code 0 gives 1000003 * 1000003, which wraps around in int arithmetic, and that
        // is then XORed with the surface hash.
        return ((1000003) ^ this.mResultCode) * 1000003 ^ this.mSurface.hashCode();
    }

    @Override
    public String toString() {
        return "Result{resultCode=" + this.mResultCode + ", surface=" + this.mSurface + "}";
    }
}
