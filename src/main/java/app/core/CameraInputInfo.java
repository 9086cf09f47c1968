/*
 * Immutable value bundling a camera input's size, crop rectangle, camera, rotation and mirroring
 * flag. Equality and hashing use all five fields.
 */
package app.core;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.CameraInternal;

public final class CameraInputInfo {
    public final Size inputSize;
    public final Rect inputCropRect;
    public final CameraInternal cameraInternal;
    public final int rotationDegrees;
    public final boolean mirroring;

    public CameraInputInfo(Size inputSize, Rect inputCropRect, CameraInternal cameraInternal, int rotationDegrees, boolean mirroring) {
        // A null inputSize is reported through ErrorThrower. The following throw null stops the
        // constructor even if that call returns, because throwing null raises a
        // NullPointerException.
        if (inputSize == null) {
            ErrorThrower.failNullPointer("Null inputSize");
            throw null;
        }
        this.inputSize = inputSize;
        this.inputCropRect = inputCropRect;
        this.cameraInternal = cameraInternal;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CameraInputInfo)) return false;
        CameraInputInfo that = (CameraInputInfo) other;
        // Two instances with null cameras are equal when the other fields match, since
        // cameraInternal is the one field compared null-safely.
        return this.inputSize.equals(that.inputSize)
                && this.inputCropRect.equals(that.inputCropRect)
                && (this.cameraInternal == null ? that.cameraInternal == null : this.cameraInternal.equals(that.cameraInternal))
                && this.rotationDegrees == that.rotationDegrees
                && this.mirroring == that.mirroring;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and then multiplied by 1000003, so field order changes the
        // result. A null camera contributes 0.
        int h = ((this.inputSize.hashCode() ^ 1000003) * 1000003 ^ this.inputCropRect.hashCode()) * 1000003;
        h = ((h ^ (this.cameraInternal == null ? 0 : this.cameraInternal.hashCode())) * 1000003 ^ this.rotationDegrees) * 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        return (this.mirroring ? 1231 : 1237) ^ h;
    }

    @Override
    public final String toString() {
        return "CameraInputInfo{inputSize=" + this.inputSize + ", inputCropRect=" + this.inputCropRect + ", cameraInternal=" + this.cameraInternal
                + ", rotationDegrees=" + this.rotationDegrees + ", mirroring=" + this.mirroring + "}";
    }
}
