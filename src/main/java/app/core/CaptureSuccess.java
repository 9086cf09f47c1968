/*
 * Immutable result holding two maps for a successful capture session, with value-based equality
 * and a readable string form.
 */
package app.core;

import androidx.camera.camera2.pipe.compat.CaptureSessionFactory;

import java.util.Map;

public final class CaptureSuccess implements CaptureSessionFactory.Result {
    public final Map deferred;
    public final Map outputSurfaceMap;

    @Override
    public final String toString() {
        return "Success(deferred=" + this.deferred + ", outputSurfaceMap=" + this.outputSurfaceMap + ')';
    }

    @Override
    public final int hashCode() {
        // Combines both map hashes as deferred * 31 + outputSurfaceMap, e.g. 2 * 31 + 3 = 65,
        // matching equals, which also needs both maps equal.
        return this.deferred.hashCode() * 31 + this.outputSurfaceMap.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CaptureSuccess) {
                CaptureSuccess that = (CaptureSuccess)other;
                if (this.deferred.equals(that.deferred) && this.outputSurfaceMap.equals(that.outputSurfaceMap)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public CaptureSuccess(Map deferred, Map outputSurfaceMap) {
        this.deferred = deferred;
        this.outputSurfaceMap = outputSurfaceMap;
    }
}
