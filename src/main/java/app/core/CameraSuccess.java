/*
 * Immutable result that pairs an active camera with its token, as one kind of
 * OpenVirtualCameraResult, with value-style equality, hashing and string form.
 */
package app.core;

import androidx.camera.camera2.pipe.compat.ActiveCamera;
import androidx.camera.camera2.pipe.core.Token;

/**
 * Result holding the active camera and its token.
 */
public final class CameraSuccess implements OpenVirtualCameraResult {
    public final ActiveCamera activeCamera;
    public final Token token;

    public CameraSuccess(final ActiveCamera activeCamera, final Token token) {
        this.activeCamera = activeCamera;
        this.token = token;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraSuccess)) {
            return false;
        }
        final CameraSuccess other = (CameraSuccess) o;
        // Both fields are compared with != and ==, which is identity rather than equals, so two
        // results match only when they hold the very same camera and token objects.
        if (this.activeCamera != other.activeCamera) {
            return false;
        }
        return this.token == other.token;
    }

    @Override
    public final int hashCode() {
        // The hash is activeCamera.hashCode() * 31 + token.hashCode(). Both fields must be
        // non-null, or this throws NullPointerException.
        final int result = this.activeCamera.hashCode() * 31;
        return this.token.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Success(activeCamera=" + this.activeCamera + ", token=" + this.token + ")";
    }
}
