/*
 * Wraps the last camera error code, possibly null, as an open-virtual-camera result with a
 * readable toString.
 */
package app.core

import androidx.camera.camera2.pipe.CameraError as CameraErrorCode

internal data class CameraErrorState(public val lastCameraError: CameraErrorCode?) : OpenVirtualCameraResult {
    public override fun toString(): String = "Error(lastCameraError=$lastCameraError)"
}
